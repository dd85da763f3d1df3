/*
 * Serves as a type-system context: nearly every query is passed to TypeOps, and the calls that
 * hand over `this` let TypeOps call back into the other methods here. A few answers are built from
 * other members instead: argumentOrNull checks the index range, hasMixedMarking compares lower and
 * upper nodes, and isClassElement, hasLeaf and markedVersionOf chain conversions. The same class
 * also turns AES-CTR-HMAC AEAD parameters into a Tink key template, wraps keys as primitives,
 * reads a long flag, runs handlers and clean-up tasks, maps Java names to built-in classes and
 * runs a model-based text check. The companion object adds helpers for messages, read-only
 * collection types and HTTP headers. No instance fields are declared, so results depend only on
 * arguments and the objects these methods call.
 */
package typeutil

import captured.CapturedConstructor
import captured.CapturedLeaf

import checks.StartLambda

import classes.ClassDescriptor

import classmap.JavaToKotlinClassMap

import com.google.android.gms.internal.ads.AdsMarker
import com.google.android.gms.internal.ads.ValueSupplier
import com.google.android.gms.internal.measurement.FlagSupplier
import com.google.android.gms.internal.measurement.Flags
import com.google.crypto.tink.Key
import com.google.crypto.tink.KeyPrimitive
import com.google.crypto.tink.Parameters
import com.google.crypto.tink.PrimitiveKey
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters
import com.google.crypto.tink.internal.ParametersSerializer.ParametersSerializationFunction
import com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.proto.AesCtrHmacAeadKeyFormat
import com.google.crypto.tink.proto.AesCtrKeyFormat
import com.google.crypto.tink.proto.AesCtrParams
import com.google.crypto.tink.proto.HashType
import com.google.crypto.tink.proto.HmacKeyFormat
import com.google.crypto.tink.proto.HmacParams
import com.google.crypto.tink.proto.KeyTemplate
import com.google.crypto.tink.proto.OutputPrefixType

import types.LeafStatus
import types.NodeSubstitution
import nodes.TreeOps

import descriptors.Descriptors

import handlers.Handler

import java.security.GeneralSecurityException

import library.BuiltIns

import lookup.BuiltInsLookup

import markers.SpecialElement

import models.ModelRunner
import models.ModelTask

import names.QualifiedName

import net.Message
import net.MessageBuilder

import nodes.BoundedNode
import nodes.Container
import nodes.Element
import nodes.Leaf
import nodes.LeafConstructor
import nodes.Node
import nodes.NodeCollection
import nodes.NodeConstructor
import nodes.NodeParameter

import shield.ExceptionShield

import store.CollectTasksStep
import store.Updater

import support.TypeOps

import types.BoundedType
import types.DynamicType
import types.Projection
import types.ResolvedType
import types.SimpleType
import types.StrictType
import types.TypeConstructor
import types.TypeDescriptor

import vpn.EntryValueReader
import vpn.ServiceEntry

/**
 * Mengimplementasikan konteks sistem tipe beserta beberapa antarmuka lain
 * (serialisasi kunci, nilai flag, dan utilitas).
 */
class TypeSystemBridge :
    ValueSupplier,
    ParametersSerializationFunction,
    PrimitiveConstructionFunction,
    AdsMarker,
    EntryValueReader,
    TreeOps,
    StartLambda {

    override fun isNullableElement(element: Element): Boolean = TypeOps.isNullableElement(this, element)
    override fun isStubNode(node: Node): Boolean = TypeOps.isStubNode(node)
    /**
     * The index is checked against argumentCount first, so argumentAt is only reached for 0 until
     * the count. For a node with 2 arguments, index 1 gives a projection, while index 2 or -1
     * gives null.
     */
    override fun argumentOrNull(node: Node, index: Int): Projection? = if (index >= 0 && index < argumentCount(node)) argumentAt(node, index) else null
    override fun isAnyNode(node: Node): Boolean = isAnyConstructor(typeConstructorOf(node))
    /**
     * If asSimple gives null, the elvis `return false` leaves the method before leafOf runs.
     * Otherwise the answer is whether leafOf finds a leaf for the simple type.
     */
    override fun hasLeaf(node: Node): Boolean { return leafOf(asSimple(node) ?: return false) != null }
    /**
     * True only when exactly one bound is marked. A marked lower node with an unmarked upper node
     * gives true, and both marked or both unmarked give false.
     */
    override fun hasMixedMarking(type: ResolvedType): Boolean = isMarkedNode(lowerNodeOf(type)) != isMarkedNode(upperNodeOf(type))
    override fun isAnyConstructor(constructor: NodeConstructor): Boolean = TypeOps.isAnyConstructor(constructor)
    override fun supertypesOf(constructor: NodeConstructor): Collection<*> = TypeOps.supertypesOf(constructor)
    override fun assertNode(node: Node) = TypeOps.assertNode(node)
    override fun assertNodeShape(node: Node) = TypeOps.assertNodeShape(node)
    override fun isDenotableConstructor(constructor: NodeConstructor): Boolean = TypeOps.isDenotableConstructor(constructor)
    /**
     * Both checks must pass, so an element whose constructor is a class but which is itself marked
     * does not count as a class element.
     */
    override fun isClassElement(element: Element): Boolean = isClassConstructor(constructorOf(element)) && !isMarkedElement(element)
    override fun isWildcardProjection(projection: Projection): Boolean = projection.isWildcard()
    override fun argumentAt(element: Element, index: Int): Projection = TypeOps.argumentAt(element, index)
    override fun projectionOf(constructor: CapturedConstructor): Projection = TypeOps.projectionOf(constructor)
    override fun isSpecialElement(element: Element): Boolean = element is SpecialElement
    /**
     * The projection's type is unwrapped before it is returned, so callers get the resolved form
     * rather than the wrapper.
     */
    override fun typeOfProjection(projection: Projection): ResolvedType = projection.type().unwrap()
    override fun statusOf(leaf: Leaf): LeafStatus = TypeOps.statusOf(leaf)
    override fun withMarking(node: Node, marked: Boolean): SimpleType = TypeOps.withMarking(node, marked)
    override fun constructorOf(element: Element): NodeConstructor = TypeOps.constructorOf(this, element)
    override fun isCompositeConstructor(constructor: NodeConstructor): Boolean = TypeOps.isCompositeConstructor(constructor)
    override fun sameConstructors(constructor: NodeConstructor, other: NodeConstructor): Boolean = TypeOps.sameConstructors(constructor, other)
    override fun parameterIndex(parameter: NodeParameter): Int = TypeOps.parameterIndex(parameter)
    override fun isClassConstructor(constructor: NodeConstructor): Boolean = TypeOps.isClassConstructor(constructor)
    override fun isValueConstructor(constructor: NodeConstructor): Boolean = TypeOps.isValueConstructor(constructor)
    override fun boundedTypeOf(lower: Node, upper: Node): ResolvedType = TypeOps.boundedTypeOf(this, lower, upper)
    override fun strictVersionOf(node: Node): StrictType = TypeOps.strictVersionOf(node)
    override fun isEmptyNode(node: Node): Boolean = isEmptyConstructor(typeConstructorOf(node))
    override fun originalOf(strict: Container): SimpleType = TypeOps.originalOf(strict)
    override fun argumentsOfNode(node: Node): NodeCollection = TypeOps.argumentsOfNode(node)
    override fun parameterCount(constructor: NodeConstructor): Int = TypeOps.parameterCount(constructor)
    override fun isMarkedNode(node: Node): Boolean = TypeOps.isMarkedNode(node)
    override fun substitutionFor(node: Node): NodeSubstitution = TypeOps.substitutionFor(this, node)
    override fun sizeOf(arguments: NodeCollection): Int = TypeOps.sizeOf(this, arguments)
    override fun getAt(arguments: NodeCollection, index: Int): Projection = TypeOps.getAt(this, arguments, index)
    override fun unwrapNode(node: Node): SimpleType = TypeOps.unwrapNode(node)
    override fun dependsOn(parameter: NodeParameter, constructor: NodeConstructor): Boolean = TypeOps.dependsOn(parameter, constructor)
    override fun parametersOf(constructor: NodeConstructor): List<*> = TypeOps.parametersOf(constructor)
    /**
     * Validation runs only when asBounded recognises the element. Any other element passes through
     * with no check and no error.
     */
    override fun checkBounded(element: Element) {
        asBounded(element)?.let { validateBounded(it) }
    }
    override fun descriptorOf(element: Element): TypeDescriptor = TypeOps.descriptorOf(element)
    override fun isBrokenConstructor(constructor: NodeConstructor): Boolean = TypeOps.isBrokenConstructor(constructor)
    override fun resolve(element: Element): ResolvedType = TypeOps.resolve(element)
    override fun argumentCount(element: Element): Int = TypeOps.argumentCount(element)
    override fun recordConstructor(node: Node, constructor: NodeConstructor) {}
    override fun isCapturedLeaf(leaf: Leaf): Boolean = leaf is CapturedLeaf
    override fun leafTypeOf(leaf: Leaf): ResolvedType = TypeOps.leafTypeOf(leaf)
    override fun upperBoundOf(bounded: BoundedNode): SimpleType = TypeOps.upperBoundOf(bounded)
    override fun normalize(element: Element): Element = TypeOps.normalize(this, element)
    override fun commonTypeOf(types: ArrayList<*>): ResolvedType = TypeOps.commonTypeOf(types)
    override fun asBounded(element: Element): BoundedType? = TypeOps.asBounded(element)
    override fun asSimple(element: Element): SimpleType? = TypeOps.asSimple(element)
    override fun asDynamic(bounded: BoundedNode): DynamicType = TypeOps.asDynamic(bounded)
    /**
     * The value is read from the entry's source at call time, so a later call can give a different
     * value if the source changes.
     */
    override fun valueOf(entry: ServiceEntry): Any? = entry.source.value()

    fun validateBounded(bounded: BoundedNode) = TypeOps.validateBounded(bounded)
    /**
     * The `is Node` test comes first, so any other element answers false without reaching
     * isMarkedNode.
     */
    fun isMarkedSimple(element: Element): Boolean = element is Node && isMarkedNode(element)
    fun isMarkedElement(element: Element): Boolean = TypeOps.isMarkedElement(element)
    
    /**
     * Only the projection's kind is handed to TypeOps, which turns it into the integer code.
     */
    override fun projectionKindCode(projection: Projection): Int = TypeOps.projectionKindCode(projection.projectionKind)

    /**
     * Builds the nested protobuf formats from the inside out. AesCtrParams gets the IV size, then
     * AesCtrKeyFormat gets those params and the AES key size. HmacParams gets the tag size and
     * hash, then HmacKeyFormat gets those params and the HMAC key size. Both formats go into
     * AesCtrHmacAeadKeyFormat, whose bytes become the template value. Any Parameters that is not
     * AesCtrHmacAeadParameters fails the cast on the next line with a ClassCastException.
     */
    @Throws(GeneralSecurityException::class)
    override fun serializeParameters(parameters: Parameters): ProtoParametersSerialization {
        parameters as AesCtrHmacAeadParameters
        val keyTemplateBuilder = KeyTemplate.newBuilder()
        keyTemplateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")
        val keyFormatBuilder = AesCtrHmacAeadKeyFormat.newBuilder()
        val aesCtrKeyFormatBuilder = AesCtrKeyFormat.newBuilder()
        val aesCtrParamsBuilder = AesCtrParams.newBuilder()
        // Each static setter writes into `builder.instance`. So copyOnWrite is called before every
        // setter, giving the builder its own mutable copy of the message before it is changed.
        aesCtrParamsBuilder.copyOnWrite()
        AesCtrParams.setIvSize(aesCtrParamsBuilder.instance as AesCtrParams, parameters.ivSizeBytes)
        val aesCtrParams = aesCtrParamsBuilder.build() as AesCtrParams
        aesCtrKeyFormatBuilder.copyOnWrite()
        AesCtrKeyFormat.setParams(aesCtrKeyFormatBuilder.instance as AesCtrKeyFormat, aesCtrParams)
        aesCtrKeyFormatBuilder.copyOnWrite()
        AesCtrKeyFormat.setKeySize(aesCtrKeyFormatBuilder.instance as AesCtrKeyFormat, parameters.aesKeySizeBytes)
        val aesCtrKeyFormat = aesCtrKeyFormatBuilder.build() as AesCtrKeyFormat
        keyFormatBuilder.copyOnWrite()
        AesCtrHmacAeadKeyFormat.setAesCtrKeyFormat(keyFormatBuilder.instance as AesCtrHmacAeadKeyFormat, aesCtrKeyFormat)
        val hmacKeyFormatBuilder = HmacKeyFormat.newBuilder()
        val hmacParamsBuilder = HmacParams.newBuilder()
        hmacParamsBuilder.copyOnWrite()
        HmacParams.setTagSize(hmacParamsBuilder.instance as HmacParams, parameters.tagSizeBytes)
        // The five supported hash types map one to one onto the protobuf enum. Any other value
        // throws GeneralSecurityException before the HMAC format or the template is built.
        val hmacAlgorithm: HashType
        if (AesCtrHmacAeadParameters.HashType.SHA1 == parameters.hashType) {
            hmacAlgorithm = HashType.SHA1
        } else if (AesCtrHmacAeadParameters.HashType.SHA224 == parameters.hashType) {
            hmacAlgorithm = HashType.SHA224
        } else if (AesCtrHmacAeadParameters.HashType.SHA256 == parameters.hashType) {
            hmacAlgorithm = HashType.SHA256
        } else if (AesCtrHmacAeadParameters.HashType.SHA384 == parameters.hashType) {
            hmacAlgorithm = HashType.SHA384
        } else if (AesCtrHmacAeadParameters.HashType.SHA512 == parameters.hashType) {
            hmacAlgorithm = HashType.SHA512
        } else {
            throw GeneralSecurityException("Unable to serialize HashType ${parameters.hashType}")
        }
        hmacParamsBuilder.copyOnWrite()
        HmacParams.setHash(hmacParamsBuilder.instance as HmacParams, hmacAlgorithm)
        val hmacParams = hmacParamsBuilder.build() as HmacParams
        hmacKeyFormatBuilder.copyOnWrite()
        HmacKeyFormat.setParams(hmacKeyFormatBuilder.instance as HmacKeyFormat, hmacParams)
        hmacKeyFormatBuilder.copyOnWrite()
        HmacKeyFormat.setKeySize(hmacKeyFormatBuilder.instance as HmacKeyFormat, parameters.hmacKeySizeBytes)
        val hmacKeyFormat = hmacKeyFormatBuilder.build() as HmacKeyFormat
        keyFormatBuilder.copyOnWrite()
        AesCtrHmacAeadKeyFormat.setHmacKeyFormat(keyFormatBuilder.instance as AesCtrHmacAeadKeyFormat, hmacKeyFormat)
        // The AES-CTR key format and the HMAC key format must both be set on `keyFormatBuilder`
        // before this point, because the combined format is finished with `build()` and handed
        // over through `toByteArray()`.
        keyTemplateBuilder.setValue((keyFormatBuilder.build() as AesCtrHmacAeadKeyFormat).toByteArray())
        // Only the prefix style is chosen here. NO_PREFIX becomes RAW, while TINK and CRUNCHY keep
        // their names. Any other variant throws after the key format bytes are already set, so no
        // serialization is returned.
        val outputPrefixType: OutputPrefixType
        if (AesCtrHmacAeadParameters.Variant.TINK == parameters.variant) {
            outputPrefixType = OutputPrefixType.TINK
        } else if (AesCtrHmacAeadParameters.Variant.CRUNCHY == parameters.variant) {
            outputPrefixType = OutputPrefixType.CRUNCHY
        } else if (AesCtrHmacAeadParameters.Variant.NO_PREFIX == parameters.variant) {
            outputPrefixType = OutputPrefixType.RAW
        } else {
            throw GeneralSecurityException("Unable to serialize variant: ${parameters.variant}")
        }
        keyTemplateBuilder.setOutputPrefixType(outputPrefixType)
        // The finished template carries the type URL, the serialized combined key format and the
        // output prefix type.
        return ProtoParametersSerialization.create(keyTemplateBuilder.build() as KeyTemplate)
    }

    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(key: Key): Any {
        // A key that is not a PrimitiveKey fails this cast with a ClassCastException rather than a
        // GeneralSecurityException.
        key as PrimitiveKey
        return KeyPrimitive(key)
    }
    
    /**
     * A simple element is replaced by a copy with marking set to true. An element that asSimple
     * does not recognise is returned unchanged.
     */
    fun markedVersionOf(element: Element): Element = asSimple(element)?.let { withMarking(it, true) } ?: element
    
    override fun get(): Any {
        FlagSupplier.instance.get() as Flags
        // The long flag is cast to Long, so a flag holding any other type throws
        // ClassCastException here.
        return Flags.longFlag.get() as Long
    }
    /**
     * Any argument that is not a Handler fails the cast with a ClassCastException, and handle() is
     * never called.
     */
    override fun start(handler: Any) = (handler as Handler).handle()
    
    /**
     * Like the other delegating members, the calls that pass `this` let TypeOps use this context's
     * own answers while it computes the result.
     */
    override fun leafOf(node: Node): Leaf? = TypeOps.leafOf(this, node)
    override fun upperNodeOf(element: Element): Node = TypeOps.upperNodeOf(this, element)
    override fun lowerNodeOf(element: Element): Node = TypeOps.lowerNodeOf(this, element)
    override fun typeConstructorOf(node: Node): TypeConstructor = TypeOps.typeConstructorOf(node)
    override fun relatedNodesOf(node: Node): Collection<*> = TypeOps.relatedNodesOf(this, node)
    override fun isLeafFlagged(leaf: Leaf): Boolean = TypeOps.isLeafFlagged(leaf)
    override fun parameterAt(constructor: NodeConstructor, index: Int): NodeParameter = TypeOps.parameterAt(constructor, index)
    override fun sameNodes(node: Node, other: Node): Boolean = TypeOps.sameNodes(node, other)
    override fun leafConstructorOf(leaf: Leaf): LeafConstructor = TypeOps.leafConstructorOf(leaf)
    override fun argumentsOf(element: Element): List<*> = TypeOps.argumentsOf(element)
    override fun lowerBoundOf(bounded: BoundedNode): SimpleType = TypeOps.lowerBoundOf(bounded)
    override fun isEmptyConstructor(constructor: NodeConstructor): Boolean = TypeOps.isEmptyConstructor(constructor)

    /**
     * Menjalankan semua tugas yang dikumpulkan; kegagalan berikutnya ditambahkan
     * sebagai suppressed ke kegagalan pertama, lalu kegagalan itu dilempar.
     */
    suspend fun invokeAllSuspending(tasks: List<Any?>, updater: Updater) {
        val cleanUps = ArrayList<suspend () -> Unit>()
        // `CollectTasksStep` fills `cleanUps` through the updater, so this call has to come before
        // the loop. If it adds nothing, the method returns without throwing.
        updater.update(CollectTasksStep(tasks, cleanUps, null))
        // Holds the first throwable caught. For example, if clean-ups two and three fail, the
        // exception from two is thrown with the one from three attached as suppressed, and
        // clean-up one still ran.
        var firstFailure: Throwable? = null
        // Clean-ups run one after another in list order, and a failing one does not stop the ones
        // after it.
        for (cleanUp in cleanUps) {
            try {
                cleanUp()
            } catch (th: Throwable) {
                if (firstFailure == null) firstFailure = th
                else firstFailure.addSuppressed(th)
            }
        }
        // The throw comes only after the loop, so every collected clean-up has run. Because the
        // catch is on Throwable, coroutine cancellation exceptions are collected and rethrown here
        // too.
        if (firstFailure != null) {
            throw firstFailure
        }
    }

    fun mapJavaToKotlin(javaName: QualifiedName, builtIns: BuiltIns): ClassDescriptor? {
        // The mapped name's full name is looked up in the given built-ins, so the descriptor comes
        // from that built-ins set.
        val kotlinName = JavaToKotlinClassMap.mapClass(javaName)
        // Returns null when `JavaToKotlinClassMap` has no mapping for the given name.
        return if (kotlinName != null) builtIns.classFor(kotlinName.fullName()) else null
    }

    /**
     * Mengembalikan true bila hasil model untuk teks ini bukan "none".
     */
    fun checkIntegrity(text: String): Boolean {
        // While `ExceptionShield` reports a crash for this object, the model is not run and the check
        // answers false.
        if (ExceptionShield.isDisabled(this)) return false
        // This outer catch also covers failures raised while ExceptionShield handles an inner
        // error, and answers false in that case.
        try {
            var resultStr: String? = null
            if (!ExceptionShield.isDisabled(this)) {
                try {
                    // The model gets a fixed dense input of 30 zeros, so only `text` changes
                    // between calls.
                    val dense = FloatArray(30) { 0.0f }
                    val result = ModelRunner.predict(ModelTask.MTML_INTEGRITY_DETECT, arrayOf(dense), arrayOf(text))
                    // A null result array and a null first entry are both turned into "none",
                    // which makes the check answer false.
                    resultStr = if (result != null) {
                        result[0] ?: "none"
                    } else {
                        "none"
                    }
                } catch (th: Throwable) {
                    ExceptionShield.handle(this, th)
                }
            }
            return "none" != resultStr
        } catch (internalError: Throwable) {
            ExceptionShield.handle(this, internalError)
            return false
        }
    }

    companion object {
        @JvmField var enabled = false
        @JvmField var active = false
        
        /**
         * All ten instances are created eagerly when the companion object is initialised.
         */
        @JvmField
        val INSTANCE = TypeSystemBridge()
        @JvmField val INSTANCE_D = TypeSystemBridge()
        @JvmField val INSTANCE_J = TypeSystemBridge()
        @JvmField val INSTANCE_K = TypeSystemBridge()
        @JvmField val INSTANCE_L = TypeSystemBridge()
        @JvmField val INSTANCE_M = TypeSystemBridge()
        @JvmField val INSTANCE_N = TypeSystemBridge()
        @JvmField val INSTANCE_O = TypeSystemBridge()
        @JvmField val INSTANCE_P = TypeSystemBridge()
        @JvmField val INSTANCE_Q = TypeSystemBridge()

        /**
         * Menghapus payload dari pesan, bila ada.
         */
        @JvmStatic
        fun stripPayload(message: Message?): Message? {
            var stripped = message
            if (stripped?.payload != null) {
                val builder = MessageBuilder(stripped)
                builder.payload = null
                stripped = builder.build()
            }
            return stripped
        }

        @JvmStatic
        fun toMutableCollectionType(readOnlyType: ClassDescriptor): ClassDescriptor {
            // Maps the read-only class name to its mutable counterpart through readOnlyToMutable.
            // A name with no entry, such as a class that is not a read-only collection, throws
            // IllegalArgumentException.
            val readOnlyName = Descriptors.nameOf(readOnlyType)
            val mutableName = JavaToKotlinClassMap.readOnlyToMutable[readOnlyName] ?: throw IllegalArgumentException("Given class $readOnlyType is not a read-only collection")
            // The mutable class is looked up in the same built-ins that the read-only descriptor
            // belongs to, so both descriptors come from one built-ins set.
            return BuiltInsLookup.builtInsOf(readOnlyType).classFor(mutableName)
        }

        @JvmStatic
        fun isEndToEndHeader(header: String): Boolean {
            // The comparison ignores case, so "keep-alive" and "TRANSFER-ENCODING" give false. A
            // header outside the eight listed names, such as "Content-Type", gives true.
            return !"Connection".equals(header, ignoreCase = true) &&
                    !"Keep-Alive".equals(header, ignoreCase = true) &&
                    !"Proxy-Authenticate".equals(header, ignoreCase = true) &&
                    !"Proxy-Authorization".equals(header, ignoreCase = true) &&
                    !"TE".equals(header, ignoreCase = true) &&
                    !"Trailers".equals(header, ignoreCase = true) &&
                    !"Transfer-Encoding".equals(header, ignoreCase = true) &&
                    !"Upgrade".equals(header, ignoreCase = true)
        }
    }
}
