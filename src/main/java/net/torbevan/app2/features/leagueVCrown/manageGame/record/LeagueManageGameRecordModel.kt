/*
 * An empty model that joins BaseModel to the record screen contract.
 */
package net.torbevan.app2.features.leagueVCrown.manageGame.record

import net.torbevan.app2.base.BaseModel

class LeagueManageGameRecordModel : BaseModel(), LeagueManageGameRecordContract.Model
