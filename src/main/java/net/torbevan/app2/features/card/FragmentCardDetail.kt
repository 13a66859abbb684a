/*
 * Shows the number of the card being edited, read from CardPresenter. The delete button sends a
 * token request for appData.m_user.mCurrentEditCard, which FragmentCardsList sets when a row is
 * picked.
 */
package net.torbevan.app2.features.card

import android.os.Message
import android.view.View
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment

class FragmentCardDetail : VFragment(), View.OnClickListener {
    private lateinit var mPresenter: CardPresenter

    private lateinit var mCardNo: TextView

    override fun refreshView(reValue: View) {
        mPresenter = CardPresenter(this)
        mCardNo = reValue.findViewById(R.id.card_num)
        mCardNo.text = mPresenter.getCardNo()

        reValue.findViewById<View>(R.id.delete).setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_card_detail
    }

    override fun onClick(v: View) {
        mPresenter.sendCardTokenRequest(appData.m_user.mCurrentEditCard.m_CardNo)
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHandleMsg(msg: Message) {}

    /**
     * When the fragment becomes visible again, the number is re-read, since another card may have
     * been picked meanwhile.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            mCardNo.text = mPresenter.getCardNo()
        }
    }
}
