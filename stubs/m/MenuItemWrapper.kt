// Stands in for the obfuscated m menu item wrapper: AppCompat's MenuItemWrapperICS (a MenuItem over a SupportMenuItem).
package m

typealias MenuItemWrapper = androidx.appcompat.view.menu.MenuItemWrapperICS
