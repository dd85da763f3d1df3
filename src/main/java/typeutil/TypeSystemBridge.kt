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

import errors.Throwables

import handlers.Handler

import java.security.GeneralSecurityException

import keys.KeySource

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

import text.Strings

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

    override fun isNullableElement(f: Element): Boolean = TypeOps.isNullableElement(this, f)
    override fun isStubNode(g: Node): Boolean = TypeOps.isStubNode(g)
    /**
     * Negative or too-large indexes return null instead of throwing. For example, with 2
     * arguments, index 2 gives null.
     */
    override fun argumentOrNull(g: Node, index: Int): Projection? = if (index >= 0 && index < argumentCount(g)) argumentAt(g, index) else null
    override fun isAnyNode(g: Node): Boolean = isAnyConstructor(typeConstructorOf(g))
    /**
     * An element that is not simple has no leaf, so the answer is false.
     */
    override fun hasLeaf(g: Node): Boolean { return leafOf(asSimple(g) ?: return false) != null }
    /**
     * True only when exactly one of the lower and upper bound is marked, not both and not neither.
     */
    override fun hasMixedMarking(k: ResolvedType): Boolean = isMarkedNode(lowerNodeOf(k)) != isMarkedNode(upperNodeOf(k))
    override fun isAnyConstructor(i: NodeConstructor): Boolean = TypeOps.isAnyConstructor(i)
    override fun supertypesOf(i: NodeConstructor): Collection<*> = TypeOps.supertypesOf(i)
    override fun assertNode(g: Node) = TypeOps.assertNode(g)
    override fun assertNodeShape(g: Node) = TypeOps.assertNodeShape(g)
    override fun isDenotableConstructor(i: NodeConstructor): Boolean = TypeOps.isDenotableConstructor(i)
    /**
     * A class constructor alone is not enough, because a marked element is excluded.
     */
    override fun isClassElement(f: Element): Boolean = isClassConstructor(constructorOf(f)) && !isMarkedElement(f)
    override fun isWildcardProjection(b: Projection): Boolean = b.isWildcard()
    override fun argumentAt(f: Element, index: Int): Projection = TypeOps.argumentAt(f, index)
    override fun projectionOf(constructor: CapturedConstructor): Projection = TypeOps.projectionOf(constructor)
    override fun isSpecialElement(f: Element): Boolean = f is SpecialElement
    override fun typeOfProjection(c: Projection): ResolvedType = c.type().unwrap()
    override fun statusOf(c: Leaf): LeafStatus = TypeOps.statusOf(c)
    override fun withMarking(g: Node, marked: Boolean): SimpleType = TypeOps.withMarking(g, marked)
    override fun constructorOf(f: Element): NodeConstructor = TypeOps.constructorOf(this, f)
    override fun isCompositeConstructor(i: NodeConstructor): Boolean = TypeOps.isCompositeConstructor(i)
    override fun sameConstructors(a: NodeConstructor, b: NodeConstructor): Boolean = TypeOps.sameConstructors(a, b)
    override fun parameterIndex(c: NodeParameter): Int = TypeOps.parameterIndex(c)
    override fun isClassConstructor(i: NodeConstructor): Boolean = TypeOps.isClassConstructor(i)
    override fun isValueConstructor(i: NodeConstructor): Boolean = TypeOps.isValueConstructor(i)
    override fun boundedTypeOf(t: Node, s: Node): ResolvedType = TypeOps.boundedTypeOf(this, t, s)
    override fun strictVersionOf(g: Node): StrictType = TypeOps.strictVersionOf(g)
    override fun isEmptyNode(g: Node): Boolean = isEmptyConstructor(typeConstructorOf(g))
    override fun originalOf(d: Container): SimpleType = TypeOps.originalOf(d)
    override fun argumentsOfNode(g: Node): NodeCollection = TypeOps.argumentsOfNode(g)
    override fun parameterCount(i: NodeConstructor): Int = TypeOps.parameterCount(i)
    override fun isMarkedNode(g: Node): Boolean = TypeOps.isMarkedNode(g)
    override fun substitutionFor(i: Node): NodeSubstitution = TypeOps.substitutionFor(this, i)
    override fun sizeOf(h: NodeCollection): Int = TypeOps.sizeOf(this, h)
    override fun getAt(h: NodeCollection, i: Int): Projection = TypeOps.getAt(this, h, i)
    override fun unwrapNode(i: Node): SimpleType = TypeOps.unwrapNode(i)
    override fun dependsOn(c: NodeParameter, type: NodeConstructor): Boolean = TypeOps.dependsOn(c, type)
    override fun parametersOf(c: NodeConstructor): List<*> = TypeOps.parametersOf(c)
    /**
     * Does nothing for elements that are not bounded.
     */
    override fun checkBounded(f: Element) {
        asBounded(f)?.let { validateBounded(it) }
    }
    override fun descriptorOf(c: Element): TypeDescriptor = TypeOps.descriptorOf(c)
    override fun isBrokenConstructor(a: NodeConstructor): Boolean = TypeOps.isBrokenConstructor(a)
    override fun resolve(b: Element): ResolvedType = TypeOps.resolve(b)
    override fun argumentCount(i: Element): Int = TypeOps.argumentCount(i)
    override fun recordConstructor(g: Node, i: NodeConstructor) {}
    override fun isCapturedLeaf(f: Leaf): Boolean = f is CapturedLeaf
    override fun leafTypeOf(t: Leaf): ResolvedType = TypeOps.leafTypeOf(t)
    override fun upperBoundOf(c: BoundedNode): SimpleType = TypeOps.upperBoundOf(c)
    override fun normalize(f: Element): Element = TypeOps.normalize(this, f)
    override fun commonTypeOf(list: ArrayList<*>): ResolvedType = TypeOps.commonTypeOf(list)
    override fun asBounded(i: Element): BoundedType? = TypeOps.asBounded(i)
    override fun asSimple(u: Element): SimpleType? = TypeOps.asSimple(u)
    override fun asDynamic(c: BoundedNode): DynamicType = TypeOps.asDynamic(c)
    override fun valueOf(entry: ServiceEntry): Any? = entry.source.value()

    fun validateBounded(c: BoundedNode) = TypeOps.validateBounded(c)
    /**
     * Only `Node` instances can count as marked here. Any other `Element` gives false.
     */
    fun isMarkedSimple(c: Element): Boolean = c is Node && isMarkedNode(c)
    fun isMarkedElement(n: Element): Boolean = TypeOps.isMarkedElement(n)
    
    /**
     * Only the projection's kind is passed on, so projections of the same kind get the same code.
     */
    override fun projectionKindCode(c: Projection): Int = TypeOps.projectionKindCode(c.projectionKind)

    @Throws(GeneralSecurityException::class)
    override fun serializeParameters(parameters: Parameters): ProtoParametersSerialization {
        parameters as AesCtrHmacAeadParameters
        val keyTemplateBuilder = KeyTemplate.newBuilder()
        keyTemplateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")
        val keyFormatBuilder = AesCtrHmacAeadKeyFormat.newBuilder()
        val aesCtrKeyFormatBuilder = AesCtrKeyFormat.newBuilder()
        val aesCtrParamsBuilder = AesCtrParams.newBuilder()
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
        val hmacAlgorithm: HashType
        // Only these five hash types can be written. Any other value makes serialization fail with
        // `GeneralSecurityException` instead of falling back to a default, so a new hash type
        // needs its own branch here.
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
        val outputPrefixType: OutputPrefixType
        // The output prefix variant maps to `TINK`, `CRUNCHY` or `RAW`. Any other variant fails
        // with `GeneralSecurityException` after the key part is already built, and that partial
        // result is discarded.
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
        return ProtoParametersSerialization.create(keyTemplateBuilder.build() as KeyTemplate)
    }

    @Throws(GeneralSecurityException::class)
    override fun constructPrimitive(key: KeySource): Any {
        key as PrimitiveKey
        return KeyPrimitive(key)
    }
    
    /**
     * Elements that are not simple are returned unchanged, without marking.
     */
    fun markedVersionOf(f: Element): Element = asSimple(f)?.let { withMarking(it, true) } ?: f
    
    override fun get(): Any {
        FlagSupplier.instance.get() as Flags
        // The stored value is cast to `Long`, so a value of any other type throws
        // `ClassCastException` here.
        return Flags.longFlag.get() as Long
    }
    override fun start(handler: Any) = (handler as Handler).handle()
    
    override fun leafOf(c: Node): Leaf? = TypeOps.leafOf(this, c)
    override fun upperNodeOf(c: Element): Node = TypeOps.upperNodeOf(this, c)
    override fun lowerNodeOf(c: Element): Node = TypeOps.lowerNodeOf(this, c)
    override fun typeConstructorOf(g: Node): TypeConstructor = TypeOps.typeConstructorOf(g)
    override fun relatedNodesOf(c: Node): Collection<*> = TypeOps.relatedNodesOf(this, c)
    override fun isLeafFlagged(g: Leaf): Boolean = TypeOps.isLeafFlagged(g)
    override fun parameterAt(i: NodeConstructor, index: Int): NodeParameter = TypeOps.parameterAt(i, index)
    override fun sameNodes(g: Node, g1: Node): Boolean = TypeOps.sameNodes(g, g1)
    override fun leafConstructorOf(c: Leaf): LeafConstructor = TypeOps.leafConstructorOf(c)
    override fun argumentsOf(c: Element): List<*> = TypeOps.argumentsOf(c)
    override fun lowerBoundOf(e: BoundedNode): SimpleType = TypeOps.lowerBoundOf(e)
    override fun isEmptyConstructor(i: NodeConstructor): Boolean = TypeOps.isEmptyConstructor(i)

    /**
     * Menjalankan semua tugas yang dikumpulkan; kegagalan berikutnya ditambahkan
     * sebagai suppressed ke kegagalan pertama, lalu kegagalan itu dilempar.
     */
    suspend fun invokeAllSuspending(tasks: List<Any?>, updater: Updater) {
        var outerThrowable: Throwable? = null
        val list = ArrayList<suspend () -> Unit>()
        // `CollectTasksStep` fills `list` through the updater, so this call has to come before the
        // loop. If it adds nothing, the method returns without throwing.
        updater.update(CollectTasksStep(tasks, list, null))
        val targetCollection = list
        var lastThrowable: Throwable? = null
        // Tasks run one after another in list order, and a failing task does not stop the ones
        // after it.
        for (task in targetCollection) {
            try {
                task()
            } catch (th: Throwable) {
                // The first failure becomes the thrown error and later ones are attached to it as
                // suppressed. For example, if the tasks fail with A, B and C, A is thrown with B
                // and C suppressed.
                if (lastThrowable == null) lastThrowable = th
                else Throwables.addSuppressed(lastThrowable as Throwable, th)
            }
        }
        if (lastThrowable != null) {
            outerThrowable = lastThrowable as Throwable
            throw outerThrowable
        }
    }

    fun mapKotlinClassToBuiltIn(kotlinClassId: QualifiedName, builtIns: BuiltIns): ClassDescriptor? {
        val jvmClassName = JavaToKotlinClassMap.mapClass(kotlinClassId)
        // Returns null when `JavaToKotlinClassMap` has no mapping for the given name.
        return if (jvmClassName != null) builtIns.classFor(jvmClassName.fullName()) else null
    }

    /**
     * Mengembalikan true bila hasil model untuk teks ini bukan "none".
     */
    fun checkIntegrity(param: String): Boolean {
        // While `ExceptionShield` reports a crash for this object, the model is not run and the check
        // answers false.
        if (ExceptionShield.isDisabled(this)) return false
        try {
            var resultStr: String? = null
            if (!ExceptionShield.isDisabled(this)) {
                try {
                    // The model gets an all-zero array of 30 floats, so only the text argument
                    // changes the prediction.
                    val params = FloatArray(30) { 0.0f }
                    val result = ModelRunner.predict(ModelTask.MTML_INTEGRITY_DETECT, arrayOf(params), arrayOf(param))
                    // A null result array and a null first entry both count as "none".
                    resultStr = if (result != null) {
                        result[0] ?: "none"
                    } else {
                        "none"
                    }
                } catch (th: Throwable) {
                    ExceptionShield.handle(this, th)
                }
            }
            // The comparison is exact and case-sensitive, so any result other than "none" gives
            // true.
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
         * The class holds no per-instance state, so these instances differ only in identity.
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
        fun normalizeType(type: Message?): Message? {
            // A null message is returned as null. A message without a payload is returned as the
            // same instance, and only one with a payload is rebuilt.
            var normalizedType = type
            if (normalizedType?.payload != null) {
                val newTypeBuilder = MessageBuilder(normalizedType)
                newTypeBuilder.payload = null
                normalizedType = newTypeBuilder.build()
            }
            return normalizedType
        }

        @JvmStatic
        fun toMutableCollectionType(readOnlyType: ClassDescriptor): ClassDescriptor {
            val classDescriptor = Descriptors.nameOf(readOnlyType)
            // The lookup is by name, so a class outside the read-only to mutable table is rejected
            // with `IllegalArgumentException`.
            val mutableClass = JavaToKotlinClassMap.readOnlyToMutable[classDescriptor] ?: throw IllegalArgumentException("Given class $readOnlyType is not a read-only collection")
            return BuiltInsLookup.builtInsOf(readOnlyType).classFor(mutableClass)
        }

        @JvmStatic
        fun isEndToEndHeader(header: String): Boolean {
            // The eight hop-by-hop header names are compared ignoring case. Every other name,
            // including an empty one, counts as end-to-end.
            return !Strings.equalsIgnoreCase("Connection", header) &&
                    !Strings.equalsIgnoreCase("Keep-Alive", header) &&
                    !Strings.equalsIgnoreCase("Proxy-Authenticate", header) &&
                    !Strings.equalsIgnoreCase("Proxy-Authorization", header) &&
                    !Strings.equalsIgnoreCase("TE", header) &&
                    !Strings.equalsIgnoreCase("Trailers", header) &&
                    !Strings.equalsIgnoreCase("Transfer-Encoding", header) &&
                    !Strings.equalsIgnoreCase("Upgrade", header)
        }
    }
}
