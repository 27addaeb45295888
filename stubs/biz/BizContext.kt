// Stand-in for the payment SDK's request context.
package biz

class BizContext
