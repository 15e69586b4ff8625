package com.valravel.data.model.requests.comments

import com.valravel.data.model.requests.author.AuthorReportRequest

/**
 * Posts and comments are reported with the same body as authors.
 */
typealias ReportRequest = AuthorReportRequest
