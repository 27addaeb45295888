// Stand-in for the payment SDK's text checks.
package checks

object TextChecks {
    fun isEmpty(s: String?) = s.isNullOrEmpty()
}
