// Stand-in for the maker's time formatting utility.
package stark.common.basic.utils

object TimeUtil {
    fun getMmss(ms: Long) = "%02d:%02d".format(ms / 60000, ms / 1000 % 60)
}
