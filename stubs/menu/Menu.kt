// Stand-ins for AppCompat's cascading-menu internals: MenuPresenterHost a shown submenu (CascadingMenuInfo,
// presenter = its menu), MenuPopupHolder the popup (CascadingMenuPopup, suppressed = mShouldCloseImmediately).
package menu

import androidx.appcompat.view.menu.MenuBuilder

class MenuPresenterHost(@JvmField val presenter: MenuBuilder)

class MenuPopupHolder {
    @JvmField var suppressed = false
}
