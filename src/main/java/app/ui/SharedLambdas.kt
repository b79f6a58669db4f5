package app.ui

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/**
 * Builder lambdas shared by descriptor code, chosen by [kind]. Kind 19 builds the descriptor of an
 * object element, which has no elements of its own, so it adds nothing.
 */
class SharedLambdas(private val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
    }
}
