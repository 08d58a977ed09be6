// Stand-in for one more interface R8 merged into app.core.AppServiceHub; none of its members is called.
package D4

interface C_2
