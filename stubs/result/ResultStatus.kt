// Stand-in for the payment SDK's result-status table: code to status and memo.
package result

enum class ResultStatus(val code: Int, val memo: String) {
    SUCCEEDED(9000, "success"), FAILED(4000, "failed"), CANCELED(6001, "cancelled"), NETWORK_ERROR(6002, "network error");

    companion object {
        fun fromCode(code: Int) = entries.firstOrNull { it.code == code } ?: FAILED
        fun statusOf(v: ResultStatus) = v.code
        fun memoOf(v: ResultStatus) = v.memo
    }
}
