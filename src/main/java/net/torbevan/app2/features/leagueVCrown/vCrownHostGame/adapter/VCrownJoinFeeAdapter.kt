/*
 * Shows a list of join-fee options in a RecyclerView and reports taps to a Listener. The owner
 * pushes a whole list through updateJoinFeeData. Each row is inflated from join_fee_view_holder
 * and bound by JoinFeeViewHolder, which gives the selected entry white text and the on background,
 * and other entries the off style. A tap hands that row's JoinFeeList to the listener. The adapter
 * never changes isSelect itself, so a new highlight appears only when the list is bound again.
 */
package net.torbevan.app2.features.leagueVCrown.vCrownHostGame.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import net.torbevan.app2.R

class VCrownJoinFeeAdapter(val listener: Listener) :
    RecyclerView.Adapter<VCrownJoinFeeAdapter.JoinFeeViewHolder>() {

    // 初始化報名費清單
    private var joinFeeListData: List<JoinFeeList> = emptyList()

    // 取得資料數量
    override fun getItemCount(): Int {
        return joinFeeListData.size
    }

    // 將資料綁定到 ViewHolder
    override fun onBindViewHolder(holder: JoinFeeViewHolder, position: Int) {
        holder.bind(joinFeeListData[position])
    }

    // 創建 ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JoinFeeViewHolder {
        val layoutId = R.layout.join_fee_view_holder
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return JoinFeeViewHolder(view, listener)
    }

    // 更新報名費資料
    fun updateJoinFeeData(joinFeeList: List<JoinFeeList>) {
        // The caller's list is kept by reference, so the caller's later changes to the items
        // appear at the next rebind.
        this.joinFeeListData = joinFeeList
        // Rebinds every row, since old and new lists are not compared.
        notifyDataSetChanged() // 通知 RecyclerView 更新資料
    }

    // ViewHolder 實現
    class JoinFeeViewHolder(val view: View, val listener: Listener) :
        RecyclerView.ViewHolder(view) {

        @SuppressLint("ResourceAsColor", "ClickableViewAccessibility")
        fun bind(joinFee: JoinFeeList) {
            val tvJoinFee = view.findViewById<TextView>(R.id.tv_join_fee)
            // A null joinFeeValue shows as the text null, because Kotlin's toString on a null Int
            // returns that.
            tvJoinFee.text = joinFee.joinFeeValue.toString()
            tvJoinFee.setTextColor(
                ResourcesCompat.getColor(
                    view.resources,
                    if (joinFee.isSelect) R.color.white else R.color.version3_vcrown_btn_item_text,
                    null
                )
            )
            tvJoinFee.background = ResourcesCompat.getDrawable(
                view.resources,
                if (joinFee.isSelect) R.drawable.version3_vcrown_btn_item else R.drawable.version3_vcrown_btn_item_off,
                null
            )

            Log.d("joinFee",joinFee.toString())
            // 添加點擊監聽器
            tvJoinFee.setOnClickListener {
                listener.onClick(joinFee)
            }

            // Returning false leaves the touch unconsumed, so the click listener above still fires
            // after focus is cleared on ACTION_DOWN.
            tvJoinFee.setOnTouchListener(View.OnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    tvJoinFee.clearFocus()
                }
                return@OnTouchListener false
            })

        }
    }

    // 數據類型
    data class JoinFeeList(
        var joinFeeValue: Int?,
        var isSelect: Boolean
    )

    // 點擊監聽器
    interface Listener {
        fun onClick(joinFee: JoinFeeList)
    }
}
