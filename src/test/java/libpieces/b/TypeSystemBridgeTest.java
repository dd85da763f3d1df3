/*
 * Drives the TypeSystemBridge object through a range of helpers: type queries over hand-built
 * nodes, Java-to-Kotlin class mapping, AEAD parameter serialization, a migration runner, a
 * model-backed integrity check, HTTP cache helpers and a flag read. Most tests use the INSTANCE
 * singleton, and the integrity test also uses INSTANCE_D. Some tests change static state, such as
 * the loaded model and the flag value, and later reads see that state.
 */
package libpieces.b;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.measurement.Flags;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters.HashType;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters.Variant;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import captured.CapturedArgument;
import captured.CapturedLeaf;
import classes.ClassDescriptor;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import library.BuiltIns;
import types.Projection.Kind;
import models.ModelRunner;
import models.ModelTask;
import names.QualifiedName;
import net.Message;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import store.Migration;
import store.Updater;
import support.Arg;
import support.NodeParam;
import support.NodeType;
import support.ParamSubstitution;
import support.PlainNode;
import typeutil.TypeSystemBridge;

@RunWith(RobolectricTestRunner.class)
public class TypeSystemBridgeTest {
    private final TypeSystemBridge b = TypeSystemBridge.INSTANCE;

    /**
     * Wraps a type in a node that has a fresh, mutable, empty argument list, marked or not as
     * requested.
     */
    private static PlainNode node(NodeType type, boolean marked) {
        return new PlainNode(type, new ArrayList<>(), marked);
    }

    @Test
    public void typeQueriesOverNodes() {
        // Builds a small hierarchy: Number extends Any, Int and Long extend Number (Long is
        // marked), List declares a parameter E bounded by a marked Any, and listOfInt is List
        // applied to an out-projected Int.
        PlainNode any = node(new NodeType("kotlin.Any"), false);
        NodeType number = new NodeType("kotlin.Number", new ArrayList<>(), List.of(any));
        PlainNode intNode = node(new NodeType("kotlin.Int", new ArrayList<>(), List.of(node(number, false))), false);
        PlainNode longNullable = node(new NodeType("kotlin.Long", new ArrayList<>(), List.of(node(number, false))), true);
        NodeParam e = new NodeParam(0, "E", List.of(any.copy(any.getCtor(), any.getArguments(), true)));
        NodeType list = new NodeType("kotlin.collections.List", List.of(e), List.of(any));
        Arg outInt = new Arg(Kind.OUT, intNode);
        PlainNode listOfInt = new PlainNode(list, List.of(outInt));

        assertTrue(b.isAnyNode(any));
        assertEquals(1, b.sizeOf(b.argumentsOfNode(listOfInt)));
        assertSame(intNode, b.typeOfProjection(b.argumentAt(listOfInt, 0)));
        assertNull(b.argumentOrNull(listOfInt, 1));
        assertEquals(1, b.projectionKindCode(outInt));
        // Only the unmarked list counts as a class element; its marked version does not.
        assertTrue(b.isClassElement(listOfInt));
        assertFalse(b.isClassElement(b.markedVersionOf(listOfInt)));
        // The substitution maps parameter E to the argument at its index, which is outInt itself.
        assertSame(outInt, ((ParamSubstitution) b.substitutionFor(listOfInt)).slotFor(e));
        // A List node with no arguments fails the shape check, because List declares one
        // parameter.
        assertThrows(IllegalArgumentException.class, () -> b.assertNodeShape(node(list, false)));

        // A bounded element from Int to Int? is nullable, and only its upper bound is marked.
        types.ResolvedType bounded = b.boundedTypeOf(intNode, b.withMarking(intNode, true));
        assertTrue(b.hasMixedMarking(bounded));
        assertTrue(b.isNullableElement(bounded));
        // Equal bounds give back the node itself rather than a bounded type.
        assertSame(intNode, b.boundedTypeOf(intNode, intNode));
        // The common supertype of Int and marked Long is Number, and Long's marking carries into
        // the result.
        assertEquals(node(number, true), b.commonTypeOf(new ArrayList<>(List.of(intNode, longNullable))));

        // A leaf that wraps a captured out-projection of Int reports Int as its type; a plain node
        // has no leaf.
        CapturedLeaf leaf = new CapturedLeaf(new CapturedArgument(new Arg(Kind.OUT, intNode, true)));
        assertTrue(b.hasLeaf(leaf));
        assertTrue(b.isCapturedLeaf(leaf));
        assertSame(intNode, b.leafTypeOf(leaf));
        assertFalse(b.hasLeaf(listOfInt));
    }

    @Test
    public void classMapLookups() {
        BuiltIns builtIns = new BuiltIns();
        // java.util.List maps to the read-only kotlin.collections.List, while ArrayList has no
        // mapping and gives null.
        ClassDescriptor kotlinList = b.mapJavaToKotlin(new QualifiedName("java.util", "List"), builtIns);
        assertEquals("kotlin.collections.List", kotlinList.toString());
        assertNull(b.mapJavaToKotlin(new QualifiedName("java.util", "ArrayList"), builtIns));
        // The read-only list turns into its mutable counterpart; a non-collection such as String
        // is rejected.
        assertEquals("kotlin.collections.MutableList", TypeSystemBridge.toMutableCollectionType(kotlinList).toString());
        ClassDescriptor string = b.mapJavaToKotlin(QualifiedName.of("java.lang.String"), builtIns);
        assertThrows(IllegalArgumentException.class, () -> TypeSystemBridge.toMutableCollectionType(string));
    }

    @Test
    public void aeadParametersSerializeToKeyTemplate() throws Exception {
        byte[] url = "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey".getBytes(StandardCharsets.US_ASCII);
        // KeyTemplate{1 url, 2 AesCtrHmacAeadKeyFormat{1 {1 {1 iv 16}, 2 key 16}, 2 {1 {1 SHA256, 2 tag 10}, 2 key 32}}, 3 TINK}
        String expected = "0a38" + hex(url) + "12120a060a020810101012080a040803100a10201801";
        assertEquals(expected, hex(b.serializeParameters(new AesCtrHmacAeadParameters(16, 32, 16, 10, Variant.TINK, HashType.SHA256)).keyTemplate.toByteArray()));
        // In the layout above the variant is the template's last field, so only the suffix is
        // checked.
        assertTrue(hex(b.serializeParameters(new AesCtrHmacAeadParameters(16, 32, 16, 10, Variant.NO_PREFIX, HashType.SHA256)).keyTemplate.toByteArray()).endsWith("1803"));
        GeneralSecurityException e = assertThrows(GeneralSecurityException.class, () -> b.serializeParameters(new AesCtrHmacAeadParameters(16, 32, 16, 10, Variant.TINK, null)));
        assertEquals("Unable to serialize HashType null", e.getMessage());
    }

    /**
     * Produces two lowercase digits per byte; %02x treats a negative byte as unsigned, so -1
     * prints as ff.
     */
    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte x : bytes) s.append(String.format("%02x", x));
        return s.toString();
    }

    @Test
    public void migrationRunnerRunsAllCleanUpsAndThrowsTheFirstFailure() {
        List<String> log = new ArrayList<>();
        // Migrates only data equal to from; cleanUp logs before it throws, so a failing cleanup
        // still shows up in the log.
        class Step implements Migration {
            final String from, to;
            final RuntimeException failure;
            Step(String from, String to, RuntimeException failure) { this.from = from; this.to = to; this.failure = failure; }
            public boolean shouldMigrate(Object data) { return from.equals(data); }
            public Object migrate(Object data) { return to; }
            public void cleanUp() { log.add("clean " + from); if (failure != null) throw failure; }
        }
        RuntimeException a = new RuntimeException("A"), c = new RuntimeException("C");
        Object[] stored = {"v1"};
        // Applies the transform at once to the stored value and keeps the result, so stored[0]
        // ends up holding the final data.
        Updater updater = new Updater() {
            @SuppressWarnings({"rawtypes", "unchecked"})
            public Object update(Function2 transform, Continuation completion) {
                return stored[0] = transform.invoke(stored[0], completion);
            }
        };
        // Trace from v1: the first step gives v2, the x step is passed over, and the next two give
        // v3 and then v4; the log shows cleanups for v1, v2 and v3 in that order, and none for x.
        List<Object> tasks = Arrays.asList(new Step("v1", "v2", a), new Step("x", "y", null), new Step("v2", "v3", null), new Step("v3", "v4", c));
        // The failure comes out as an exception thrown from the call itself; the continuation does
        // nothing with results.
        RuntimeException thrown = assertThrows(RuntimeException.class, () -> b.invokeAllSuspending(tasks, updater, new Continuation<Object>() {
            public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            public void resumeWith(Object result) { }
        }));
        assertEquals("v4", stored[0]);
        assertEquals(List.of("clean v1", "clean v2", "clean v3"), log);
        // The first cleanup failure, A, is rethrown, and the later one, C, is attached to it as
        // suppressed.
        assertSame(a, thrown);
        assertArrayEquals(new Throwable[] {c}, thrown.getSuppressed());
    }

    @Test
    public void integrityCheckFlagsTextsTheModelDoesNotCallNone() {
        assertFalse(b.checkIntegrity("no model loaded"));
        // The fake model labels text containing an @ as address and anything else as none; any
        // label other than none flags the text.
        ModelRunner.load(ModelTask.MTML_INTEGRITY_DETECT, (dense, texts) -> new String[] {texts[0].contains("@") ? "address" : "none"});
        assertTrue(b.checkIntegrity("me@example.com"));
        assertFalse(b.checkIntegrity("hello"));
        // A null label counts as not flagged, unlike the no-result case below.
        ModelRunner.load(ModelTask.MTML_INTEGRITY_DETECT, (dense, texts) -> new String[] {null});
        assertFalse(b.checkIntegrity("hello"));
        // A throwing model leaves no result, which is not "none"; the shield then skips this object.
        TypeSystemBridge other = TypeSystemBridge.INSTANCE_D;
        ModelRunner.load(ModelTask.MTML_INTEGRITY_DETECT, (dense, texts) -> { throw new IllegalStateException(); });
        assertTrue(other.checkIntegrity("hello"));
        // The second call on the same object shows that the skip lasts beyond the failing call.
        assertFalse(other.checkIntegrity("hello"));
    }

    @Test
    public void httpCacheHelpers() {
        // Hop-by-hop headers such as keep-alive and Transfer-Encoding are not end to end, while
        // Content-Type is.
        assertFalse(TypeSystemBridge.isEndToEndHeader("keep-alive"));
        assertFalse(TypeSystemBridge.isEndToEndHeader("Transfer-Encoding"));
        assertTrue(TypeSystemBridge.isEndToEndHeader("Content-Type"));
        assertNull(TypeSystemBridge.stripPayload(null));
        Response.Builder response = new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK").header("ETag", "v1");
        // This message is built before a body is set, so it has nothing to strip and comes back as
        // the same instance.
        Message bare = new Message(response.build());
        assertSame(bare, TypeSystemBridge.stripPayload(bare));
        // The shared builder now carries a body; stripping drops the payload but keeps the
        // response headers.
        Message stripped = TypeSystemBridge.stripPayload(new Message(response.body(ResponseBody.create("hi", null)).build()));
        assertNull(stripped.getPayload());
        assertEquals("v1", stripped.getResponse().header("ETag"));
    }

    @Test
    public void flagReadReturnsTheLongFlag() {
        // Reads Flags.longFlag, which is 0 until it is set; setting it changes what the next read
        // returns.
        assertEquals(0L, b.get());
        Flags.longFlag.set(3600000L);
        assertEquals(3600000L, b.get());
    }
}
