/*
 * Requests a league ranking through the model, turns the JSON reply into LeagueRankData entries
 * plus the current member's own record, and hands the result to the view. initList starts the
 * request. The listener registered at construction receives the reply and runs rankListJsonParser.
 * The parser fills the shared fields mRankData, selfRankData and isGetRankListSuccess. The
 * callback then reads those fields to choose between a failure dialog, an empty-list dialog or
 * view.setRankList.
 */
package net.torbevan.app2.features.leagueVCrown.rank

import android.content.Context
import android.util.Log

import java.text.DecimalFormat
import java.util.ArrayList

import net.torbevan.app2.R
import net.torbevan.app2.data.LeagueRankData
import net.torbevan.app2.tools.LogUtil

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class LeagueRankPresenter(_view : LeagueRankContract.View, _context : Context) : LeagueRankContract.Presenter {

    private val view = _view
    private val model : LeagueRankContract.Model = LeagueRankModel()
    private val context = _context

    /**
     * Becomes true only once the reply's "error" field is an empty string. The success callback
     * resets it before every parse, so a true left over from an earlier reply cannot hide a new
     * failure.
     */
    private var isGetRankListSuccess = false

    private var content = ""
    /**
     * One instance is reused for every reply, and each parse overwrites its fields. Fields whose
     * keys are absent, such as create_time and update_time, keep their earlier values.
     */
    private var selfRankData : LeagueRankData = LeagueRankData()
    /**
     * Cleared at the start of every parse, so it only ever holds entries from the latest reply.
     */
    private var mRankData  : ArrayList<LeagueRankData> = ArrayList()

    init {
        // Registered once here, so every reply to sendGetRankListRequest comes back through this
        // object and updates the presenter's fields.
        model.setOnGetRankListListener(object: LeagueRankModel.OnGetRankListListener {
            override fun onGetRankListRequestSuccess(response: String) {
                isGetRankListSuccess = false

                // 解析查詢結果
                rankListJsonParser(response)

                // 檢查查詢結果
                if (!isGetRankListSuccess) {
                    // 查詢失敗
                    showDialog(context.resources.getString(R.string.league_rank), context.resources.getString(R.string.league_get_rank_list_fail))
                }
                else if (isGetRankListSuccess && mRankData.size <= 0) {
                    // 查詢成功，但排名列表為空
                    showDialog(context.resources.getString(R.string.league_rank), context.resources.getString(R.string.league_get_rank_list_null))
                }
                else {
                    // 更新View
                    view.setRankList(selfRankData, mRankData)
                }

            }

            // A transport failure logs the error and shows the same dialog as a reply whose
            // "error" field is not empty.
            override fun onGetRankListRequestFailed(error: String) {
                Log.e("RequestFailed", "onGetRankListRequestFailed(), error: " + error)
                showDialog(context.resources.getString(R.string.league_rank), context.resources.getString(R.string.league_get_rank_list_fail))
            }

        })
    }

    /**
     * Compares the id with the first three list entries by their position in mRankData, not by
     * their "order" field, and checks them in that order. If the id equals mRankData[1].memberId,
     * the result is 2; an id matching none of the three gives -1. The parser stores the result as
     * selfRankData.order.
     */
    private fun checkRank(memberId : Int) : Int {
        return when (memberId) {
            mRankData[0].memberId -> 1
            mRankData[1].memberId -> 2
            mRankData[2].memberId -> 3
            else                  -> -1
        }
    }

    /**
     * Any exception after the flag is set stops the parse where it happens and is only logged. The
     * flag stays true, and mRankData keeps the entries already added.
     */
    private fun rankListJsonParser(json : String) {
        mRankData.clear()
        try {
            val contentObj = JSONObject(json)
            // A non-empty error string returns with the flag still false and the list empty, so
            // the callback shows the failure dialog.
            if (contentObj["error"] as String != "") {
                return
            }

            isGetRankListSuccess = true

            // list
            val rankListArr = contentObj["list"] as JSONArray
            for (i in 0 until rankListArr.length()) {
                // Each array element is parsed again from its string form into its own JSONObject.
                val rankList = JSONObject(rankListArr[i].toString())

                // These casts expect each value to already have that runtime type; a value of
                // another type throws ClassCastException, which the generic catch logs.
                val order = rankList["order"] as Int
                val memberId = rankList["member_id"] as Int
                val groupMatchTotal = rankList["group_match_total"] as Int
                val groupMatchWin = rankList["group_match_win"] as Int
                val groupMatchWinRate = rankList["group_match_win_rate"] as String
                val matchTotal = rankList["match_total"] as Int
                val matchWin = rankList["match_win"] as Int
                val matchWinRate = rankList["match_win_rate"] as String
                val matchWaiver = rankList["match_waiver"] as Int
                val matchWaiverRate = rankList["match_waiver_rate"] as String
                val createTime = rankList["create_time"] as String
                val updateTime = rankList["update_time"] as String
                val isLock = rankList["is_locked"] as Boolean

                // 組合 member
                val nickname = rankList["nickname"] as String
                val account = rankList["account"] as String
                val nation = rankList["nation"] as String
                val logo = rankList["logo"] as String


                // The pattern pads to two integer digits and two fraction digits. For example,
                // "0.075" becomes 7.5 and then "07.50%", "0.5" becomes "50.00%", and "1" becomes
                // "100.00%".
                val df = DecimalFormat("00.00")

                // 計算 match 勝率
                val strMatchWinRate = df.format(matchWinRate.toFloat() * 100) + "%"

                // 計算棄權勝率
                val strMatchWaiverRate = df.format(matchWaiverRate.toFloat() * 100) + "%"

                // 更新資料
                val rankData = LeagueRankData()
                rankData.order = order
                rankData.memberId = memberId
                rankData.groupMatchTotal = groupMatchTotal
                rankData.groupMatchWin = groupMatchWin
                rankData.groupMatchWinRate = groupMatchWinRate
                rankData.matchTotal = matchTotal
                rankData.matchWin = matchWin
                // The raw rate strings are stored next to the formatted percentages in strWinRate
                // and strWaiverRate.
                rankData.matchWinRate = matchWinRate
                rankData.matchWaiver = matchWaiver
                rankData.matchWaiverRate = matchWaiverRate
                rankData.createTime = createTime
                rankData.updateTime = updateTime
                rankData.isLocked = isLock
                rankData.nickname = nickname
                rankData.account = account
                rankData.region = nation
                rankData.logo = logo
                rankData.strWinRate = strMatchWinRate
                rankData.strWaiverRate = strMatchWaiverRate


                // 如果有大頭貼(不為default), 則更新網址
                if (logo != "default.png") {
                    // The picture URL is built only for a logo other than "default.png"; for that
                    // name, headShotUrl is not set here.
                    rankData.headShotUrl = context.getString(R.string.api_pic) + logo
                }

                mRankData.add(rankData)
            }


            // member_list
            val selfRankObj = contentObj["member_list"] as JSONObject

            // The member's own figures come from "member_list" and overwrite the shared
            // selfRankData.
            selfRankData.memberId = selfRankObj["member_id"] as Int
            selfRankData.groupMatchTotal = selfRankObj["group_match_total"] as Int
            selfRankData.groupMatchWin = selfRankObj["group_match_win"] as Int
            selfRankData.groupMatchWinRate = selfRankObj["group_match_win_rate"] as String
            selfRankData.matchTotal = selfRankObj["match_total"] as Int
            selfRankData.matchWin = selfRankObj["match_win"] as Int
            selfRankData.matchWinRate = selfRankObj["match_win_rate"] as String
            selfRankData.matchWaiver = selfRankObj["match_waiver"] as Int
            selfRankData.matchWaiverRate = selfRankObj["match_waiver_rate"] as String

            // These two keys are optional; when one is missing, the previous value stays.
            if (selfRankObj.has("create_time")) {
                selfRankData.createTime = selfRankObj["create_time"] as String
            }
            if (selfRankObj.has("update_time")) {
                selfRankData.updateTime = selfRankObj["update_time"] as String
            }

            selfRankData.isLocked = selfRankObj["is_locked"] as Boolean

            // 組合 member
            selfRankData.nickname = selfRankObj["nickname"] as String
            selfRankData.account = selfRankObj["account"] as String
            selfRankData.region = selfRankObj["nation"] as String
            selfRankData.logo = selfRankObj["logo"] as String

            val df = DecimalFormat("00.00")

            // 計算 match 勝率
            val strSelfMatchWinRate = df.format(selfRankData.matchWinRate.toFloat() * 100) + "%"

            // 計算棄權勝率
            val strSelfMatchWaiverRate = df.format(selfRankData.matchWaiverRate.toFloat() * 100) + "%"

            selfRankData.strWinRate = strSelfMatchWinRate
            selfRankData.strWaiverRate = strSelfMatchWaiverRate


            // 排名
            selfRankData.order = checkRank(selfRankData.memberId)


        }
        catch (e : JSONException) {
            // Both catch blocks only log. Failure is reported to the user through the flag, or
            // through how many entries were added before the exception.
            LogUtil.e("JSON ERROR", e.message)
        }
        catch (e : Exception) {
            LogUtil.e("ERROR", e.message)
        }
    }

    /**
     * Returns immediately; results arrive later through the listener set up in init.
     */
    override fun initList() {
        model.sendGetRankListRequest()
    }

    /**
     * Every dialog this presenter shows goes through here to the view.
     */
    private fun showDialog(title : String, content : String) {
        view.showDialog(title, content)
    }
}
