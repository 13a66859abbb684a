/*
 * A sound mall item that is valid only if expiry_date is non-empty.
 */
package net.torbevan.app2.data

class CustomSoundData : CustomMallData() {
    override fun IsValid(): Boolean{
        return  this.expiry_date != ""
    }

}
