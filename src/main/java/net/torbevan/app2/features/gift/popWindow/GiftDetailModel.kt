/*
 * Declares a model type that adds nothing to BaseModel.
 */
package net.torbevan.app2.features.gift.popWindow

import net.torbevan.app2.base.BaseModel

class GiftDetailModel : BaseModel()
