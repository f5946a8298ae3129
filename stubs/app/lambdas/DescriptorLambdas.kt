// Stand-in for kotlinx.serialization's default builder lambda of buildSerialDescriptor (renamed
// serialization library code, not served here): adds nothing.
package app.lambdas

import app.descriptors.DescriptorBuilder

object DescriptorLambdas {
    @JvmField
    val defaultBuilder: (DescriptorBuilder) -> Unit = {}
}
