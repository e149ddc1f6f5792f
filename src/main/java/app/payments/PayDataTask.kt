/*
 * Runs one of several small operations chosen by kind against argument: looking up pay data by
 * order id, setting a semantics description and tag, appending a Content-Encoding header, or
 * joining text lines. Kinds 1 and 2 query ddo_pay_data on the given connection and close the
 * prepared statement even when reading throws. Kinds 3 to 13 return Unit.
 */
package app.payments

import text.TextChecks


import semantics.SemanticsScope
import semantics.SemanticsSetters

import app.db.driver.Connection

import http.HeaderBuilder
import http.HeaderNames

import values.ValuesBuilder


import dbutil.ColumnLookup
import paydata.PayData
import player.Tags

class PayDataTask(val argument: String?, kind: Int) : (Any?) -> Any? {
	val kind = kind
	
	override fun invoke(p0: Any?): Any? {
		val done = Unit
		val value = argument
		when (this.kind) {
			1 -> {
				val connection = p0 as Connection
				var resScope = connection.prepare("SELECT EXISTS(SELECT 1 FROM ddo_pay_data WHERE order_id = ?)")
				try {
					// A null order id binds SQL NULL, and because order_id = NULL is never true,
					// both queries then find no row.
					if (value == null) resScope.bindNull(1) else resScope.bindText(1, value)
					
					if (resScope.step()) {
						// EXISTS yields 0 or 1, and a missing row also counts as false.
						return if (resScope.getLong(0).toInt() == 0) false else true
					} else {
						return false
					}
				} finally {
					resScope.close()
				}
			}
			
			2 -> {
				val connection = p0 as Connection
				var resScope = connection.prepare("SELECT * FROM ddo_pay_data WHERE order_id = ?")

				try {
					if (value == null) resScope.bindNull(1) else resScope.bindText(1, value)
					val uidIndex = ColumnLookup.indexOf(resScope, "uid")
					val orderIdIndex = ColumnLookup.indexOf(resScope, "order_id")
					val payIdIndex = ColumnLookup.indexOf(resScope, "pay_id")
					val productIdIndex = ColumnLookup.indexOf(resScope, "product_id")
					if (resScope.step()) {
						val payData = PayData()
						// Only the first matching row is read, and uid is narrowed from Long to
						// Int.
						payData.uid = resScope.getLong(uidIndex).toInt()
						if (resScope.isNull(orderIdIndex)) payData.orderId = null else payData.orderId = resScope.getText(orderIdIndex)
						if (resScope.isNull(payIdIndex)) {
							payData.payId = null
						} else {
							payData.payId = resScope.getText(payIdIndex)
						}
						if (resScope.isNull(productIdIndex)) payData.productId = null else payData.productId = resScope.getText(productIdIndex)
						return payData
					} else {
						return null
					}
				} finally {
					resScope.close()
				}
			}

			in 3..12 -> {
				val receiver = p0 as SemanticsScope
				SemanticsSetters.setDescription(receiver, value)
				SemanticsSetters.setTag(receiver, value)
			}
			
			13 -> {
				val rc: ValuesBuilder = p0 as HeaderBuilder
				val headerNames = HeaderNames.NAMES
				rc.append("Content-Encoding", value)
			}
			
			14 -> {
				val line = p0 as String
				return value + line
			}
			
			else -> {
				val line = p0 as String
				var result = value
				// A blank line replaces the text only when it is at least as long: against "abc",
				// a two-space line is dropped but a four-space line wins. Non-blank lines are
				// joined by Tags.concat.
				if (TextChecks.isBlank(line)) {
					if (line.length >= result!!.length) result = line
				} else {
					result = Tags.concat(result, line)
				}

				return result
			}
		}
		
		return done
	}
}
