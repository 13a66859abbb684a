package net.torbevan.app2.base.forMallAndItem

/**
 *・処理内容
 *  メインメソッドは、
 *  Vポイント更新
 *  buyItem(購入処理)
 *
 */
abstract class MallItemDetailPresenter {

    /**
    * アイテム購入メソッド
    * @param name 製品名
    * @param interval 購入区分
    */
    abstract fun buyItem(name: String, interval:String)

    /**
    * vポイント更新
    */
    abstract fun updateVCoin()
}
