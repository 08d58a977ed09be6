/*
 * Exposes Material3's typography composition local so Java code can read or provide the value that
 * MaterialTheme.typography returns.
 */
package material;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Material3's LocalTypography (Kotlin-internal; MaterialTheme.typography reads it). */
public final class TypographyLocals {
    private TypographyLocals() {}

    /**
     * The local is fetched once, when the class is initialised.
     */
    public static final ProvidableCompositionLocal<Typography> localTypography = TypographyKt.getLocalTypography();
}
