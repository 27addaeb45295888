// Stand-in for the download library's resume state of a task.
package breakpoint

class BreakpointInfo
