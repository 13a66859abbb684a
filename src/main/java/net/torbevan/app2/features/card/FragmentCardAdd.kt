/*
 * Provides a screen for entering a card code of exactly 10 characters. A text watcher keeps a
 * remaining-characters counter and enables the done button only at that length. Tapping done shows
 * the progress indicator and hands the text to CardPresenter's token request.
 */
package net.torbevan.app2.features.card

import android.os.Message
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import net.torbevan.app2.R
import net.torbevan.app2.base.VFragment

class FragmentCardAdd : VFragment(), View.OnClickListener, TextWatcher {
    private lateinit var mDone: TextView
    private lateinit var mCount: TextView
    private lateinit var mEditor: EditText
    private lateinit var mPresenter: CardPresenter

    override fun refreshView(reValue: View) {
        mDone = reValue.findViewById(R.id.done)
        mDone.setOnClickListener(this)
        // setOnClickListener makes the view clickable, so disabling it must come after that call
        // or done would start enabled.
        mDone.isClickable = false
        mEditor = reValue.findViewById(R.id.editor)
        mCount = reValue.findViewById(R.id.count)
        //监听编辑框内容改变情况
        mEditor.addTextChangedListener(this)
        mPresenter = CardPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_card_add
    }

    override fun onClick(v: View) {
        showProcess()
        mPresenter.sendCardTokenRequest(mEditor.text.toString())
    }

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHandleMsg(msg: Message) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Shows how many characters are still missing; for example, 7 typed gives 3.
        mCount.text = (10 - s.length).toString()
        val colorId: Int
        if (s.length == 10) {
            mDone.isClickable = true
            colorId = R.color.able
        } else {
            mDone.isClickable = false
            colorId = R.color.disable
        }
        // The text color tracks the same state: R.color.able at exactly 10 characters,
        // R.color.disable otherwise.
        mDone.setTextColor(resources.getColor(colorId))
    }
}
