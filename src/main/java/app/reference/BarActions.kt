/*
 * Click handler picked by variant: each case first plays the device sound, then variant 0 triggers
 * back navigation, variant 1 sets viewMode to 0, and any other value sets viewMode to 1.
 */
package app.reference

internal class BarActions(private val viewModel: SignsScreen, private val variant: Int) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                viewModel.mainActivity.device.playSound(1)
                viewModel.mainActivity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                viewModel.mainActivity.device.playSound(1)
                viewModel.viewMode.intValue = 0
            }
            else -> {
                viewModel.mainActivity.device.playSound(1)
                viewModel.viewMode.intValue = 1
            }
        }
    }
}
