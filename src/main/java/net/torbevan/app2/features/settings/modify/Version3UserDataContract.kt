/*
 * Splits account deletion into roles: the fragment implements View, calls Presenter, and Model
 * sends requests, reporting through listeners.
 */
package net.torbevan.app2.features.settings.modify

interface Version3UserDataContract {
    interface View {
        fun showCheckReminder(content: String)
    }
    interface Presenter{
        fun initList()
        fun deleteUserData()
        /**
         * Read after the result dialog's OK; only an empty result leads to LoginActivity.
         */
        fun getResponseCheck(): String
    }
    interface Model{
        fun sendGetDeleteAccountRequest()
        fun sendDeleteAccountRequest(timeStamp: Int)
        fun setOnGetDeleteAccountListener(listener: Version3UserDataModel.OnGetDeleteAccountListener)
        fun setOnSendDeleteAccountListener(listener: Version3UserDataModel.OnSendDeleteAccountListener)
    }
}
