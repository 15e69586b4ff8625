/*
 * Holds one `p0.b.b.a`, created when `b` is constructed.
 */
package p0.b.b

class b {
  val a = p0.b.b.a()
}
