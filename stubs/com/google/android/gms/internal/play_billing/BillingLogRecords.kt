// Stands in for Play Billing's internal log records (protobuf-lite messages, under their shortened
// names): u0_2 is an install record holding a result record and a service code, z0_2 the result
// (response code, debug message, info), x0_2 a query record (status). Builders as protobuf-lite
// has them: m()/l() a new builder, c() copy-on-write, C the instance being built, a() build.
package com.google.android.gms.internal.play_billing

class u0_2 private constructor() {
    var result: z0_2? = null
    var service: Int = 0

    class Builder {
        @JvmField val C = u0_2()
        fun c() {}
        fun a(): Any = C
    }

    companion object {
        @JvmStatic fun m() = Builder()
        @JvmStatic fun o(record: u0_2, result: z0_2) { record.result = result }
        @JvmStatic fun l(record: u0_2, service: Int) { record.service = service }
    }
}

class z0_2 private constructor() {
    var responseCode: Int = 0
    var debugMessage: String = ""
    var info: Int = 0

    class Builder {
        @JvmField val C = z0_2()
        fun c() {}
        fun a(): Any = C
    }

    companion object {
        @JvmStatic fun l() = Builder()
        @JvmStatic fun m(record: z0_2, responseCode: Int) { record.responseCode = responseCode }
        @JvmStatic fun n(record: z0_2, debugMessage: String) { record.debugMessage = debugMessage }
        @JvmStatic fun o(record: z0_2, info: Int) { record.info = info }
    }
}

class x0_2 private constructor() {
    var status: Int = 0

    class Builder {
        @JvmField val C = x0_2()
        fun c() {}
        fun a(): Any = C
    }

    companion object {
        @JvmStatic fun l() = Builder()
        @JvmStatic fun m(record: x0_2, status: Int) { record.status = status }
    }
}
