/*
 * Tallies fourteen named effects, each split across three connection types plus a total. Every
 * counter array has four slots: indexes 0, 1 and 2 are fed by setTableData, keyed by the SINGLE,
 * NETWORK and LEAGUE codes, and index 3 holds their sum. Slot 3 is only refreshed when calAllSum
 * runs or intSum is read. The string-array getters copy all four slots as they stand and never
 * recompute, so callers must refresh the totals first or the last slot shows a stale value.
 * Nothing in the class clears a counter once it has been added to.
 */
package net.torbevan.app2.data

class RatingTableData {
    /**
     * Slot layout shared by all fourteen arrays: index 0 holds SINGLE, index 1 NETWORK, index 2
     * LEAGUE, and index 3 the cached sum of the first three.
     */
    private val m_iBull = intArrayOf(0, 0, 0, 0)
    private val m_iDBull = intArrayOf(0, 0, 0, 0)
    private val m_iHatTrick = intArrayOf(0, 0, 0, 0)
    private val m_iLowTon = intArrayOf(0, 0, 0, 0)
    private val m_iHighTon = intArrayOf(0, 0, 0, 0)
    private val m_iThreeInBed = intArrayOf(0, 0, 0, 0)
    private val m_iThreeInBlack = intArrayOf(0, 0, 0, 0)
    private val m_iTon80 = intArrayOf(0, 0, 0, 0)
    private val m_iWhiteHorse = intArrayOf(0, 0, 0, 0)
    private val m_iMark5 = intArrayOf(0, 0, 0, 0)
    private val m_iMark6 = intArrayOf(0, 0, 0, 0)
    private val m_iMark7 = intArrayOf(0, 0, 0, 0)
    private val m_iMark8 = intArrayOf(0, 0, 0, 0)
    private val m_iMark9 = intArrayOf(0, 0, 0, 0)

    /**
     * Each getter builds a new String array from the four slots on every call. Slot 3 is returned
     * as last stored, so after setTableData("Bull", 0, "2") without a refresh this yields
     * ["2","0","0","0"].
     */
    val bullStringArray: Array<String>
        get() = arrayOf(m_iBull[0].toString(), m_iBull[1].toString(),
                m_iBull[2].toString(), m_iBull[3].toString())

    val dBullStringArray: Array<String>
        get() = arrayOf(m_iDBull[0].toString(), m_iDBull[1].toString(),
                m_iDBull[2].toString(), m_iDBull[3].toString())

    val hatTrickStringArray: Array<String>
        get() = arrayOf(m_iHatTrick[0].toString(), m_iHatTrick[1].toString(),
                m_iHatTrick[2].toString(), m_iHatTrick[3].toString())

    val highTonStringArray: Array<String>
        get() = arrayOf(m_iHighTon[0].toString(), m_iHighTon[1].toString(),
                m_iHighTon[2].toString(), m_iHighTon[3].toString())

    /**
     * Reading this property has a side effect: it writes the same totals into slot 3 of every
     * array that calAllSum does, and then returns those fourteen totals.
     */
    val intSum: IntArray
        get() {
            m_iBull[3] = m_iBull[0] + m_iBull[1] + m_iBull[2]
            m_iDBull[3] = m_iDBull[0] + m_iDBull[1] + m_iDBull[2]
            m_iHatTrick[3] = m_iHatTrick[0] + m_iHatTrick[1] + m_iHatTrick[2]
            m_iLowTon[3] = m_iLowTon[0] + m_iLowTon[1] + m_iLowTon[2]
            m_iHighTon[3] = m_iHighTon[0] + m_iHighTon[1] + m_iHighTon[2]
            m_iThreeInBed[3] = m_iThreeInBed[0] + m_iThreeInBed[1] + m_iThreeInBed[2]
            m_iThreeInBlack[3] = m_iThreeInBlack[0] + m_iThreeInBlack[1] + m_iThreeInBlack[2]
            m_iTon80[3] = m_iTon80[0] + m_iTon80[1] + m_iTon80[2]
            m_iWhiteHorse[3] = m_iWhiteHorse[0] + m_iWhiteHorse[1] + m_iWhiteHorse[2]
            m_iMark5[3] = m_iMark5[0] + m_iMark5[1] + m_iMark5[2]
            m_iMark6[3] = m_iMark6[0] + m_iMark6[1] + m_iMark6[2]
            m_iMark7[3] = m_iMark7[0] + m_iMark7[1] + m_iMark7[2]
            m_iMark8[3] = m_iMark8[0] + m_iMark8[1] + m_iMark8[2]
            m_iMark9[3] = m_iMark9[0] + m_iMark9[1] + m_iMark9[2]

            // The order here is Bull, DBull, HatTrick, LowTon, HighTon, ThreeInBed, ThreeInBlack,
            // Ton80, WhiteHorse, then Mark5 to Mark9. This differs from the branch order in
            // setTableData and from the constant order, and callers pick totals by position, so
            // reordering this list changes what they show.
            return intArrayOf(m_iBull[3], m_iDBull[3], m_iHatTrick[3], m_iLowTon[3],
                    m_iHighTon[3], m_iThreeInBed[3], m_iThreeInBlack[3], m_iTon80[3], m_iWhiteHorse[3],
                    m_iMark5[3], m_iMark6[3], m_iMark7[3], m_iMark8[3], m_iMark9[3])
        }

    val lowTonStringArray: Array<String>
        get() = arrayOf(m_iLowTon[0].toString(), m_iLowTon[1].toString(),
                m_iLowTon[2].toString(), m_iLowTon[3].toString())

    val mark5StringArray: Array<String>
        get() = arrayOf(m_iMark5[0].toString(), m_iMark5[1].toString(),
                m_iMark5[2].toString(), m_iMark5[3].toString())

    val mark6StringArray: Array<String>
        get() = arrayOf(m_iMark6[0].toString(), m_iMark6[1].toString(),
                m_iMark6[2].toString(), m_iMark6[3].toString())

    val mark7StringArray: Array<String>
        get() = arrayOf(m_iMark7[0].toString(), m_iMark7[1].toString(),
                m_iMark7[2].toString(), m_iMark7[3].toString())

    val mark8StringArray: Array<String>
        get() = arrayOf(m_iMark8[0].toString(), m_iMark8[1].toString(),
                m_iMark8[2].toString(), m_iMark8[3].toString())

    val mark9StringArray: Array<String>
        get() = arrayOf(m_iMark9[0].toString(), m_iMark9[1].toString(),
                m_iMark9[2].toString(), m_iMark9[3].toString())

    val threeInBedStringArray: Array<String>
        get() = arrayOf(m_iThreeInBed[0].toString(), m_iThreeInBed[1].toString(),
                m_iThreeInBed[2].toString(), m_iThreeInBed[3].toString())

    val threeInBlackStringArray: Array<String>
        get() = arrayOf(m_iThreeInBlack[0].toString(), m_iThreeInBlack[1].toString(),
                m_iThreeInBlack[2].toString(), m_iThreeInBlack[3].toString())

    val ton80StringArray: Array<String>
        get() = arrayOf(m_iTon80[0].toString(), m_iTon80[1].toString(),
                m_iTon80[2].toString(), m_iTon80[3].toString())

    val whiteHorseStringArray: Array<String>
        get() = arrayOf(m_iWhiteHorse[0].toString(), m_iWhiteHorse[1].toString(),
                m_iWhiteHorse[2].toString(), m_iWhiteHorse[3].toString())

    /**
     * Recomputes slot 3 of every array by overwriting it, so calling it repeatedly gives the same
     * result. The additions are plain Int arithmetic and wrap around silently on overflow.
     */
    fun calAllSum() {
        m_iBull[3] = m_iBull[0] + m_iBull[1] + m_iBull[2]
        m_iDBull[3] = m_iDBull[0] + m_iDBull[1] + m_iDBull[2]
        m_iHatTrick[3] = m_iHatTrick[0] + m_iHatTrick[1] + m_iHatTrick[2]
        m_iLowTon[3] = m_iLowTon[0] + m_iLowTon[1] + m_iLowTon[2]
        m_iHighTon[3] = m_iHighTon[0] + m_iHighTon[1] + m_iHighTon[2]
        m_iThreeInBed[3] = m_iThreeInBed[0] + m_iThreeInBed[1] + m_iThreeInBed[2]
        m_iThreeInBlack[3] = m_iThreeInBlack[0] + m_iThreeInBlack[1] + m_iThreeInBlack[2]
        m_iTon80[3] = m_iTon80[0] + m_iTon80[1] + m_iTon80[2]
        m_iWhiteHorse[3] = m_iWhiteHorse[0] + m_iWhiteHorse[1] + m_iWhiteHorse[2]
        m_iMark5[3] = m_iMark5[0] + m_iMark5[1] + m_iMark5[2]
        m_iMark6[3] = m_iMark6[0] + m_iMark6[1] + m_iMark6[2]
        m_iMark7[3] = m_iMark7[0] + m_iMark7[1] + m_iMark7[2]
        m_iMark8[3] = m_iMark8[0] + m_iMark8[1] + m_iMark8[2]
        m_iMark9[3] = m_iMark9[0] + m_iMark9[1] + m_iMark9[2]
    }

    /**
     * Adds to a counter rather than assigning it, so repeated calls accumulate and a negative
     * value lowers the count. For example, setTableData("Mark5", 1, "3") called twice leaves
     * m_iMark5[1] at 6, while m_iMark5[3] stays at its old value until calAllSum runs. An unknown
     * effect name, or a connection type outside 0 to 2, matches no branch and is ignored without
     * error.
     */
    fun setTableData(effectName: String, iConnectType: Int, strEffectValue: String) {
        // The parse happens before any matching, so an empty or non-numeric value throws
        // NumberFormatException even when the effect name would have been ignored. In that case no
        // counter changes.
        val iValue = Integer.parseInt(strEffectValue)

        // The effect name is compared to the constants exactly and case-sensitively, so "bull" or
        // "Bull " falls through and nothing is recorded.
        when (effectName) {
            EFFECT_WhiteHorse -> when (iConnectType) {
                SINGLE -> m_iWhiteHorse[0] += iValue
                NETWORK -> m_iWhiteHorse[1] += iValue
                LEAGUE -> m_iWhiteHorse[2] += iValue
            }

            EFFECT_LowTon -> when (iConnectType) {
                SINGLE -> m_iLowTon[0] += iValue
                NETWORK -> m_iLowTon[1] += iValue
                LEAGUE -> m_iLowTon[2] += iValue
            }

            EFFECT_HighTon -> when (iConnectType) {
                SINGLE -> m_iHighTon[0] += iValue
                NETWORK -> m_iHighTon[1] += iValue
                LEAGUE -> m_iHighTon[2] += iValue
            }

            // The accepted strings do not match the field names. "ThreeInTheBlack" feeds
            // m_iThreeInBlack, and "ThreeInABed" further down feeds m_iThreeInBed. Callers must
            // send the constant text, not the field name.
            EFFECT_ThreeInTheBlack -> when (iConnectType) {
                SINGLE -> m_iThreeInBlack[0] += iValue
                NETWORK -> m_iThreeInBlack[1] += iValue
                LEAGUE -> m_iThreeInBlack[2] += iValue
            }

            // Bull and DBull keep separate arrays. A value sent as "DBull" never adds to the Bull
            // tally, and the reverse also holds.
            EFFECT_Bull -> when (iConnectType) {
                SINGLE -> m_iBull[0] += iValue
                NETWORK -> m_iBull[1] += iValue
                LEAGUE -> m_iBull[2] += iValue
            }

            EFFECT_DBull -> when (iConnectType) {
                SINGLE -> m_iDBull[0] += iValue
                NETWORK -> m_iDBull[1] += iValue
                LEAGUE -> m_iDBull[2] += iValue
            }

            EFFECT_Ton80 -> when (iConnectType) {
                SINGLE -> m_iTon80[0] += iValue
                NETWORK -> m_iTon80[1] += iValue
                LEAGUE -> m_iTon80[2] += iValue
            }

            EFFECT_HatTrick -> when (iConnectType) {
                SINGLE -> m_iHatTrick[0] += iValue
                NETWORK -> m_iHatTrick[1] += iValue
                LEAGUE -> m_iHatTrick[2] += iValue
            }

            EFFECT_ThreeInABed -> when (iConnectType) {
                SINGLE -> m_iThreeInBed[0] += iValue
                NETWORK -> m_iThreeInBed[1] += iValue
                LEAGUE -> m_iThreeInBed[2] += iValue
            }

            // The five Mark branches differ only in the array they touch. Adding a new effect
            // means adding a constant, a field, a branch here, a line in both total routines and
            // an entry in the intSum list.
            EFFECT_Mark5 -> when (iConnectType) {
                SINGLE -> m_iMark5[0] += iValue
                NETWORK -> m_iMark5[1] += iValue
                LEAGUE -> m_iMark5[2] += iValue
            }

            EFFECT_Mark6 -> when (iConnectType) {
                SINGLE -> m_iMark6[0] += iValue
                NETWORK -> m_iMark6[1] += iValue
                LEAGUE -> m_iMark6[2] += iValue
            }

            EFFECT_Mark7 -> when (iConnectType) {
                SINGLE -> m_iMark7[0] += iValue
                NETWORK -> m_iMark7[1] += iValue
                LEAGUE -> m_iMark7[2] += iValue
            }

            EFFECT_Mark8 -> when (iConnectType) {
                SINGLE -> m_iMark8[0] += iValue
                NETWORK -> m_iMark8[1] += iValue
                LEAGUE -> m_iMark8[2] += iValue
            }

            EFFECT_Mark9 -> when (iConnectType) {
                SINGLE -> m_iMark9[0] += iValue
                NETWORK -> m_iMark9[1] += iValue
                LEAGUE -> m_iMark9[2] += iValue
            }
        }
    }

    companion object {
        // 接続の種類
        private const val SINGLE = 0
        private const val NETWORK = 1
        private const val LEAGUE = 2

        // エフェクトの種類
        private const val EFFECT_WhiteHorse = "WhiteHorse"
        private const val EFFECT_LowTon = "LowTon"
        private const val EFFECT_HighTon = "HighTon"
        private const val EFFECT_ThreeInTheBlack = "ThreeInTheBlack"
        private const val EFFECT_Bull = "Bull"
        private const val EFFECT_DBull = "DBull"
        private const val EFFECT_Ton80 = "Ton80"
        private const val EFFECT_HatTrick = "HatTrick"
        private const val EFFECT_ThreeInABed = "ThreeInABed"
        private const val EFFECT_Mark5 = "Mark5"
        private const val EFFECT_Mark6 = "Mark6"
        private const val EFFECT_Mark7 = "Mark7"
        private const val EFFECT_Mark8 = "Mark8"
        private const val EFFECT_Mark9 = "Mark9"
    }
}
