package app.reference

import androidx.compose.runtime.Composable

// Composes one of the screen's sections again, picked by variant
internal class ScreenSectionContent(private val viewModel: SignsScreen, private val variant: Int) {
    @Composable
    operator fun invoke() {
        // Any unlisted variant, including negative ones, falls back to the first page.
        when (variant) {
            0 -> viewModel.SecondPageContent()
            1 -> viewModel.HeaderSection()
            2 -> viewModel.ScreenScaffold()
            else -> viewModel.FirstPageContent()
        }
    }
}
