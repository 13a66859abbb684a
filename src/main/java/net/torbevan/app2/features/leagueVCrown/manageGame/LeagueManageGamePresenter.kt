/*
 * Fetches two game lists through the model and passes them to the view as JSON strings. The init
 * block registers one listener per request, and initList then sends both requests. Each success
 * callback parses its reply into the shared fields start_list, end_list and list. The shared
 * isGetListSuccess flag then decides whether the view gets those fields or a failure dialog. Every
 * success passes all three fields, so a field the other reply has not filled yet still holds its
 * earlier value, empty at first.
 */
package net.torbevan.app2.features.leagueVCrown.manageGame

import android.content.Context
import android.util.Log

import net.torbevan.app2.R
import net.torbevan.app2.tools.LogUtil

import org.json.JSONArray
import org.json.JSONObject

class LeagueManageGamePresenter(
    private val view: LeagueManageGameContract.View,
    private val context: Context
) : LeagueManageGameContract.Presenter {
    private val model: LeagueManageGameContract.Model = LeagueManageGameModel()

    /**
     * Each of these holds a JSON object wrapping one array under its own key, for example
     * {"start_list":[...]}, not the bare array.
     */
    private var start_list = ""
    private var end_list = ""
    private var list = ""
    /**
     * Written by whichever parser ran last; an exception thrown after it was set to true leaves it
     * true.
     */
    private var isGetListSuccess = false

    init {
        model.setOnGetMemberListListener(object : LeagueManageGameModel.OnGetMemberListListener {
            override fun onGetMemberListRequestFailed(error: String) {
                Log.e("RequestFailed", "onGetMemberListRequestFailed(), error: $error")
                view.showDialog(
                    context.resources.getString(R.string.league_game_manager),
                    context.resources.getString(R.string.league_get_game_list_fail) )
            }

            override fun onGetMemberListRequestSuccess(response: String) {
                memberListJsonParser(response)
                if (isGetListSuccess) {
                    view.setMemberList(start_list, end_list, list)
                } else {
                    view.showDialog(
                        context.resources.getString(R.string.league_game_manager),
                        context.resources.getString(R.string.league_get_game_list_fail) )
                }
            }
        })

        model.setOnGetMemberListTestListener(object : LeagueManageGameModel.OnGetMemberListTestListener {
            override fun onGetMemberListRequestFailed(error: String) {
                Log.e("RequestFailed", "onGetMemberListRequestFailed(), error: $error")
                view.showDialog(
                    context.resources.getString(R.string.league_game_manager),
                    context.resources.getString(R.string.league_get_game_list_fail) )
            }

            override fun onGetMemberListRequestSuccess(response: String) {
                memberListJsonParserTest(response)
                if (isGetListSuccess) {
                    view.setMemberList(start_list, end_list, list)
                } else {
                    view.showDialog(
                        context.resources.getString(R.string.league_game_manager),
                        context.resources.getString(R.string.league_get_game_list_fail) )
                }
            }
        })
    }


    /**
     * A missing "error" key counts as success. If "error" holds a non-string, the cast throws and
     * the flag keeps its previous value. A missing start_list or end_list key leaves that field as
     * it was, so data from an earlier reply can still be shown.
     */
    private fun memberListJsonParser(json: String) {
        try {
            val obj = JSONObject(json)
            val error = if (obj.has("error")) obj["error"] as String else ""
            if (error == "") {
                isGetListSuccess = true
                if (obj.has("start_list")) {
                    val jsonObj = JSONObject()
                    jsonObj.put("start_list", obj["start_list"] as JSONArray)
                    start_list = jsonObj.toString()
                }
                if (obj.has("end_list")) {
                    val jsonObj = JSONObject()
                    jsonObj.put("end_list", obj["end_list"] as JSONArray)
                    end_list = jsonObj.toString()
                }
            } else {
                isGetListSuccess = false
            }
        } catch (e: Exception) {
            LogUtil.e("ERROR", e.message)
        }
    }

    private fun memberListJsonParserTest(json: String) {
        try {
            val obj = JSONObject(json)
            val error = if (obj.has("error")) obj["error"] as String else ""
            if (error == "") {
                isGetListSuccess = true
                // "code" must be a JSON string; any value other than "0" still counts as success
                // but leaves list untouched.
                val code = obj["code"] as String
                if (code == "0") {
                    gameListJsonParser(obj)
                }
            } else {
                isGetListSuccess = false
            }
        } catch (e: Exception) {
            LogUtil.e("ERROR", e.message)
        }
    }

    /**
     * Throws if msg or data is missing or data is not a JSON object, and the caller's catch
     * absorbs it. count, count_page and page must be JSON integers and server_time a string, or a
     * cast throws before list is read.
     */
    private fun gameListJsonParser(res: JSONObject) {
        val msg = res["msg"] as String
        val data = res["data"].toString()

        val dataJson = JSONObject(data)
        when {
            dataJson.has("count") -> {
                val count = dataJson["count"] as Int
                val count_page = dataJson["count_page"] as Int
                val page = dataJson["page"] as Int
                val server_time = dataJson["server_time"] as String
                when {
                    dataJson.has("list") -> {
                        val listJson = JSONObject()
                        listJson.put("list", dataJson["list"] as JSONArray)
                        list = listJson.toString()
                    }
                }
            }
        }
    }

    /**
     * Both requests go out together, and nothing here orders their replies.
     */
    override fun initList() {
        model.sendGetMemberListRequest()
        model.sendGetMemberListTestRequest()
    }
}
