package app.prompts

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import net.prirenia.roadsignsunitedstates.MainActivity
import net.prirenia.roadsignsunitedstates.R

/** Menu action "exit": asks before leaving; cancel keeps the app open, confirm finishes it. */
class ActivityPrompt(val activity: MainActivity) {
    init {
        // Back or a tap outside dismisses it as cancel does; only the confirm button finishes.
        MaterialAlertDialogBuilder(activity)
            .setMessage(R.string.exit_prompt_message)
            .setNegativeButton(R.string.action_cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.exit_prompt_confirm) { _, _ -> activity.finish() }
            .show()
    }
}
