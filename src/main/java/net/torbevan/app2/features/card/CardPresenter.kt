/*
 * Connects one card fragment to a private CardModel. Each constructor stores a single fragment,
 * records the matching mode and registers itself for all three model callbacks, and only the list
 * constructor starts a card fetch at once. Callbacks pick their target fragment by checking which
 * lateinit field is set, so each callback works only in the modes whose fragment it can reach;
 * e.g. onGetCardSuccess needs a list presenter.
 */
package net.torbevan.app2.features.card

import net.torbevan.app2.data.VNameValuePair

class CardPresenter : CardModel.OnBindCardListener, CardModel.OnGetCardListener, CardModel.OnCardUnbindListener
{
    companion object
    {
        const val CARD_LIST = 0
        const val CARD_UNBIND = 1
        const val CARD_ADD = 2
    }

    private val mModel: CardModel
    // Defaults to CARD_LIST, but every constructor overwrites it; only sendCardTokenRequest reads
    // it.
    private var iPresenterType = CARD_LIST
    private lateinit var mFragmentCardAdd: FragmentCardAdd
    private lateinit var mFragmentCardList: FragmentCardsList
    private lateinit var mFragmentCardDetail: FragmentCardDetail

    constructor(fragment: FragmentCardAdd)
    {
        mModel = CardModel()
        this.mFragmentCardAdd = fragment
        this.iPresenterType = CARD_ADD
        initPresenter()
    }

    // This presenter only dispatches unbind requests.
    constructor(fragment: FragmentCardDetail)
    {
        mModel = CardModel()
        this.mFragmentCardDetail = fragment
        this.iPresenterType = CARD_UNBIND
        initPresenter()
    }

    constructor(fragment: FragmentCardsList)
    {
        mModel = CardModel()
        this.mFragmentCardList = fragment
        this.iPresenterType = CARD_LIST
        initPresenter()
        mModel.sendGetCard()
    }

    private fun initPresenter()
    {
        mModel.setOnBindCardListener(this)
        mModel.setOnGetCardListener(this)
        mModel.setOnCardUnbindListener(this)
    }

    fun getCardNo(): String
    {
        return mModel.getCardNo()
    }

    /**
     * Error callback for sending binding request
     */
    override fun onBindFailed(error: String)
    {
        // Bind failures get the same hide-progress-and-toast handling as check failures.
        onCheckFailed(error)
    }

    /**
     * Success callback for sending binding request
     */
    override fun onBindSuccess()
    {
        if (::mFragmentCardAdd.isInitialized) this.mFragmentCardAdd.hideProcess()
        // A list presenter also reloads its member card list after a bind; an add presenter only
        // hides its progress.
        if (::mFragmentCardList.isInitialized)
        {
            this.mFragmentCardList.hideProcess()
            this.mFragmentCardList.refreshMemberCardList()
        }
    }

    /**
     * Error callback for sending the card status check request
     */
    override fun onCheckFailed(error: String)
    {
        // Prefers the add fragment and falls back to the list fragment, so this needs an add or
        // list presenter. On a detail presenter the read of the unset lateinit field throws.
        val fragment = if (::mFragmentCardAdd.isInitialized) this.mFragmentCardAdd else this.mFragmentCardList
        fragment.hideProcess()
        fragment.showPopToast(error)
    }


    override fun onGetCardFailed(error: String)
    {
        // Reaches mFragmentCardList directly, so fetch results need a list presenter, even when
        // sendCardStringRequest is called in another mode.
        this.mFragmentCardList.showPopToast(error)
    }

    override fun onGetCardSuccess(alData: ArrayList<VNameValuePair>)
    {
        this.mFragmentCardList.refresh(alData)
    }

    override fun onSendCardUnbindSuccess()
    {

    }

    override fun onSendCardUnbindFailed(error: String)
    {
        // Uses the list fragment if set, otherwise the detail fragment, so an add presenter
        // reaches the unset mFragmentCardDetail here.
        val fragment = if (::mFragmentCardList.isInitialized) this.mFragmentCardList else this.mFragmentCardDetail
        fragment.showPopToast(error)
    }

    fun sendAddCardRequest(strParam: String)
    {
        mModel.sendCheckCardRequest(strParam)
    }

    fun sendCardStringRequest()
    {
        mModel.sendGetCard()
    }

    fun sendCardTokenRequest(strParam: String)
    {
        // A CARD_LIST presenter has no branch here, so the call does nothing, while a detail
        // presenter turns the string into an unbind request.
        when (iPresenterType)
        {
            CARD_UNBIND -> sendCardUnbindRequest(strParam)
            CARD_ADD ->  sendAddCardRequest(strParam)
        }
    }

    fun sendCardUnbindRequest(strParam: String)
    {
        mModel.sendCardUnbindRequest(strParam)
    }
}
