// Stand-ins for AppCompat's cascading-menu internals: MenuItemOpener is a MenuBuilder (openItem =
// performItemAction, updateMenuView(closeAll) = close), MenuPresenterHost a shown submenu (CascadingMenuInfo,
// presenter = its menu), MenuPopupHolder the popup (CascadingMenuPopup, suppressed = mShouldCloseImmediately).
package menu

import android.content.Context
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

class MenuItemOpener(context: Context) : MenuBuilder(context) {
    fun openItem(item: MenuItem, presenter: MenuPresenter?, flags: Int) = performItemAction(item, presenter, flags)

    fun updateMenuView(closeAll: Boolean) = close(closeAll)
}

class MenuPresenterHost(@JvmField val presenter: MenuItemOpener)

class MenuPopupHolder {
    @JvmField var suppressed = false
}
