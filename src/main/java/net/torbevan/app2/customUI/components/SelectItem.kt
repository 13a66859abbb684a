/*
 * Inflates its row layout into itself once and routes each setter straight to one bound view;
 * GetSwitch reads the live switch state, so it reflects taps as well as SetSwitch.
 */
package net.torbevan.app2.customUI.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import net.torbevan.app2.databinding.ItemSwitchBinding

/**
 * Settings row with an icon, a title, a description and an on/off switch (layout item_switch).
 */
class SelectItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Attaching to this view during construction means every bound view exists before any setter
     * is called.
     */
    private val binding = ItemSwitchBinding.inflate(LayoutInflater.from(context), this, true)

    fun SetIcon(@DrawableRes resId: Int) {
        binding.selectIcon.setImageResource(resId)
    }

    fun SetSelectText(title: String, content: String) {
        binding.selectTitle.text = title
        binding.selectContent.text = content
    }

    fun SetSwitch(checked: Boolean) {
        binding.selectSwitch.isChecked = checked
    }

    fun GetSwitch(): Boolean = binding.selectSwitch.isChecked
}
