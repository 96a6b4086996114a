/*
 * Declares ReportIpResult, an empty class with no fields or methods.
 */
package unnamed

class ReportIpResult
