// Stand-in for the HTTP client's holder of the connection that ping and change-notice tasks act on.
package common

class SessionHolder(val connection: Any?)
