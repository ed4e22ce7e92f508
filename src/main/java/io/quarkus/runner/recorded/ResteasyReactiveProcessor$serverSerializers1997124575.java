/*
 * Builds the server's table of request-body readers and response-body writers at startup. A
 * Serialisers instance is created through a ResteasyReactiveRecorder and stored in the
 * StartupContext under proxykey149, and then one ResourceWriter or ResourceReader per Java type
 * name is registered against it. Every entry follows the same steps: ask the recorder for a
 * factory for a handler class name, passing the BeanContainer held under proxykey104; store that
 * factory under its own key; read it back into the entry; set media types and priority; and
 * register. deploy runs deploy_0 and then deploy_1, which share a two-slot array, and deploy_0
 * leaves the last, half-built reader and the recorder in that array for deploy_1 to finish.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveCommonRecorder;
import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import jakarta.ws.rs.RuntimeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jboss.resteasy.reactive.common.core.Serialisers;
import org.jboss.resteasy.reactive.common.model.ResourceReader;
import org.jboss.resteasy.reactive.common.model.ResourceWriter;
import org.jboss.resteasy.reactive.spi.BeanFactory;

/**
 * Startup task whose only entry point is deploy. The class has no fields, so every call of deploy
 * creates its own recorder, array and entries, and keeps nothing between calls.
 */
public class ResteasyReactiveProcessor$serverSerializers1997124575 implements StartupTask {

    /**
     * The order of the two calls is required. deploy_1 casts and dereferences container[0] and
     * container[1], and only deploy_0 fills them. If deploy_1 ran first, or ran alone, it would
     * receive nulls and throw a NullPointerException on its first setConstraint call.
     */
    @Override
    public void deploy(StartupContext startupContext) {
        // The step name is set on the context before deploy_0 and deploy_1 run, so it is already
        // in place for every putValue and getValue call they make.
        startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.serverSerializers");
        // A new two-slot array is created for each deploy call, so the state handed from deploy_0
        // to deploy_1 never leaks between separate runs.
        Object[] container = $quarkus$createArray();
        deploy_0(startupContext, container);
        deploy_1(startupContext, container);
    }

    /**
     * Creates the Serialisers, then builds and registers every entry except the last one. It ends
     * by handing that unfinished reader and the recorder to deploy_1 through container. It reads
     * proxykey104 but never writes it, so the BeanContainer must already be in the context when
     * this method starts.
     */
    public void deploy_0(StartupContext startupContext, Object[] container) {
        // This single recorder makes every factory call and every registerWriter and
        // registerReader call in this method. It also reaches deploy_1 through container[1], so
        // all registrations go through one instance.
        ResteasyReactiveRecorder resteasyReactiveRecorder = new ResteasyReactiveRecorder();
        // Every register call below and in deploy_1 reads the Serialisers back from the context
        // under proxykey149 rather than from a local variable. All entries reach this one object
        // only as long as nothing replaces the value under that key while these methods run.
        startupContext.putValue("proxykey149", resteasyReactiveRecorder.createServerSerialisers());

        // The factory is requested with the handler class given as a name string, together with
        // the BeanContainer read from proxykey104. Its result is stored under proxykey151 and read
        // back a few lines down, cast to BeanFactory, so the key in the putValue call and the key
        // in the getValue call have to stay in step.
        startupContext.putValue("proxykey151", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.vertx.serializers.ServerVertxBufferMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey104")));
        // Each entry below is set up with the same calls: builtin flag, optional constraint,
        // factory, media type list and priority. Only then is it registered under a type name
        // given as a string.
        ResourceWriter vertxBufferWriter = new ResourceWriter();
        vertxBufferWriter.setBuiltin(true);
        // RuntimeType.valueOf resolves the enum constant by name, giving RuntimeType.SERVER. If
        // the string were misspelled, valueOf would throw IllegalArgumentException and stop
        // startup at this point.
        vertxBufferWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        vertxBufferWriter.setFactory((BeanFactory) startupContext.getValue("proxykey151"));
        vertxBufferWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        // Every entry in this file uses priority 5000. Where two entries share a type name, as
        // java.lang.Object does below, they differ only in their media types and handler classes,
        // not in priority.
        vertxBufferWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "io.vertx.core.buffer.Buffer", vertxBufferWriter);

        // This entry repeats the Vert.x Buffer one above but registers under the Mutiny Buffer
        // type name. It makes its own factory call and uses its own key, proxykey152, so the two
        // writers do not share a factory.
        startupContext.putValue("proxykey152", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.vertx.serializers.ServerMutinyBufferMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey104")));
        ResourceWriter mutinyBufferWriter = new ResourceWriter();
        mutinyBufferWriter.setBuiltin(true);
        mutinyBufferWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        mutinyBufferWriter.setFactory((BeanFactory) startupContext.getValue("proxykey152"));
        mutinyBufferWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        mutinyBufferWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "io.vertx.mutiny.core.buffer.Buffer", mutinyBufferWriter);

        startupContext.putValue("proxykey153", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.vertx.serializers.ServerVertxAsyncFileMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey104")));
        ResourceWriter vertxAsyncFileWriter = new ResourceWriter();
        vertxAsyncFileWriter.setBuiltin(true);
        vertxAsyncFileWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        vertxAsyncFileWriter.setFactory((BeanFactory) startupContext.getValue("proxykey153"));
        vertxAsyncFileWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        vertxAsyncFileWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "io.vertx.core.file.AsyncFile", vertxAsyncFileWriter);

        startupContext.putValue("proxykey154", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.vertx.serializers.ServerMutinyAsyncFileMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey104")));
        // This is the Mutiny counterpart of the AsyncFile writer above, with its own factory
        // stored under proxykey154.
        ResourceWriter mutinyAsyncFileWriter = new ResourceWriter();
        mutinyAsyncFileWriter.setBuiltin(true);
        mutinyAsyncFileWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        mutinyAsyncFileWriter.setFactory((BeanFactory) startupContext.getValue("proxykey154"));
        mutinyAsyncFileWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        mutinyAsyncFileWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "io.vertx.mutiny.core.file.AsyncFile", mutinyAsyncFileWriter);

        // This Jackson writer is registered for java.lang.Object, the widest type name, but its
        // media types are limited to the JSON list built below. It does not use the wildcard that
        // most other writers here use.
        startupContext.putValue("proxykey155", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.BasicServerJacksonMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey104")));
        ResourceWriter jacksonWriter = new ResourceWriter();
        jacksonWriter.setBuiltin(true);
        jacksonWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        jacksonWriter.setFactory((BeanFactory) startupContext.getValue("proxykey155"));
        // Shared by all JSON readers and writers below
        List<String> jsonMediaTypes = new ArrayList<>(3);
        // The list holds exactly three entries, which matches the initial capacity of 3 given to
        // the ArrayList.
        jsonMediaTypes.add("application/json");
        jsonMediaTypes.add("application/x-ndjson");
        jsonMediaTypes.add("application/stream+json");
        // The jacksonWriter receives the list object itself. The JsonArray and JsonObject writers
        // and the three JSON readers below are handed this same reference.
        jacksonWriter.setMediaTypeStrings(jsonMediaTypes);
        jacksonWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "java.lang.Object", jacksonWriter);

        // The JsonArray writer reuses the JSON media list and the SERVER constraint, with its own
        // factory stored under proxykey156.
        startupContext.putValue("proxykey156", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey104")));
        ResourceWriter jsonArrayWriter = new ResourceWriter();
        jsonArrayWriter.setBuiltin(true);
        jsonArrayWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        jsonArrayWriter.setFactory((BeanFactory) startupContext.getValue("proxykey156"));
        jsonArrayWriter.setMediaTypeStrings(jsonMediaTypes);
        jsonArrayWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "io.vertx.core.json.JsonArray", jsonArrayWriter);

        // The JsonObject writer follows the JsonArray pattern, with its factory stored under
        // proxykey157.
        startupContext.putValue("proxykey157", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey104")));
        ResourceWriter jsonObjectWriter = new ResourceWriter();
        jsonObjectWriter.setBuiltin(true);
        jsonObjectWriter.setConstraint(RuntimeType.valueOf("SERVER"));
        jsonObjectWriter.setFactory((BeanFactory) startupContext.getValue("proxykey157"));
        jsonObjectWriter.setMediaTypeStrings(jsonMediaTypes);
        jsonObjectWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "io.vertx.core.json.JsonObject", jsonObjectWriter);

        // This is the first reader. It uses the same steps as the writers but calls
        // registerReader, so it goes to the reading side of the same Serialisers. Its handler
        // class, QuarkusServerPathBodyHandler, is not the ServerPathBodyHandler that the
        // java.nio.file.Path writer uses further down.
        startupContext.putValue("proxykey158", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "io.quarkus.resteasy.reactive.server.runtime.QuarkusServerPathBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        ResourceReader pathReader = new ResourceReader();
        pathReader.setBuiltin(true);
        pathReader.setConstraint(RuntimeType.valueOf("SERVER"));
        pathReader.setFactory((BeanFactory) startupContext.getValue("proxykey158"));
        pathReader.setMediaTypeStrings(Collections.singletonList("*/*"));
        pathReader.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerReader(
                (Serialisers) startupContext.getValue("proxykey149"), "java.nio.file.Path", pathReader);

        // This Jackson reader is registered for java.lang.Object with the JSON media types.
        // deploy_1 registers a second java.lang.Object reader, and that one uses text/plain.
        startupContext.putValue("proxykey159", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.ServerJacksonMessageBodyReader",
                (BeanContainer) startupContext.getValue("proxykey104")));
        ResourceReader jacksonReader = new ResourceReader();
        jacksonReader.setBuiltin(true);
        jacksonReader.setConstraint(RuntimeType.valueOf("SERVER"));
        jacksonReader.setFactory((BeanFactory) startupContext.getValue("proxykey159"));
        jacksonReader.setMediaTypeStrings(jsonMediaTypes);
        jacksonReader.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerReader(
                (Serialisers) startupContext.getValue("proxykey149"), "java.lang.Object", jacksonReader);

        // The JsonArray reader pairs with the JsonArray writer above. It uses the same JSON list
        // and constraint but a different handler class and its own key, proxykey160.
        startupContext.putValue("proxykey160", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayMessageBodyReader",
                (BeanContainer) startupContext.getValue("proxykey104")));
        ResourceReader jsonArrayReader = new ResourceReader();
        jsonArrayReader.setBuiltin(true);
        jsonArrayReader.setConstraint(RuntimeType.valueOf("SERVER"));
        jsonArrayReader.setFactory((BeanFactory) startupContext.getValue("proxykey160"));
        jsonArrayReader.setMediaTypeStrings(jsonMediaTypes);
        jsonArrayReader.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerReader(
                (Serialisers) startupContext.getValue("proxykey149"), "io.vertx.core.json.JsonArray", jsonArrayReader);

        // The JsonObject reader uses key proxykey161. It is the last entry in deploy_0 that calls
        // setConstraint, because the entries from the String writer onward skip that call.
        startupContext.putValue("proxykey161", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectMessageBodyReader",
                (BeanContainer) startupContext.getValue("proxykey104")));
        ResourceReader jsonObjectReader = new ResourceReader();
        jsonObjectReader.setBuiltin(true);
        jsonObjectReader.setConstraint(RuntimeType.valueOf("SERVER"));
        jsonObjectReader.setFactory((BeanFactory) startupContext.getValue("proxykey161"));
        jsonObjectReader.setMediaTypeStrings(jsonMediaTypes);
        jsonObjectReader.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerReader(
                (Serialisers) startupContext.getValue("proxykey149"), "io.vertx.core.json.JsonObject", jsonObjectReader);

        // From here on, the entries set the builtin flag, factory, media types and priority but
        // never call setConstraint. Only the Vert.x, Mutiny, JSON and Path-reader entries above,
        // and the reader finished in deploy_1, receive the SERVER constraint.
        startupContext.putValue("proxykey162", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        ResourceWriter stringWriter = new ResourceWriter();
        stringWriter.setBuiltin(true);
        stringWriter.setFactory((BeanFactory) startupContext.getValue("proxykey162"));
        stringWriter.setMediaTypeStrings(Collections.singletonList("text/plain"));
        stringWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "java.lang.String", stringWriter);

        // ServerStringMessageBodyHandler is requested again, this time for the java.lang.Number
        // writer. Each request is a separate factory call stored under its own key (proxykey163
        // here), so the String, Number, Boolean, Character and Object writers each get their own
        // factory.
        startupContext.putValue("proxykey163", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        // The Number writer uses the string handler with text/plain. The Number reader further
        // down uses the separate ServerNumberMessageBodyHandler instead.
        ResourceWriter numberWriter = new ResourceWriter();
        numberWriter.setBuiltin(true);
        numberWriter.setFactory((BeanFactory) startupContext.getValue("proxykey163"));
        numberWriter.setMediaTypeStrings(Collections.singletonList("text/plain"));
        numberWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "java.lang.Number", numberWriter);

        // The Boolean writer also goes through the string handler, with its factory under
        // proxykey164. The matching reader uses ServerBooleanMessageBodyHandler.
        startupContext.putValue("proxykey164", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        ResourceWriter booleanWriter = new ResourceWriter();
        booleanWriter.setBuiltin(true);
        booleanWriter.setFactory((BeanFactory) startupContext.getValue("proxykey164"));
        booleanWriter.setMediaTypeStrings(Collections.singletonList("text/plain"));
        booleanWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "java.lang.Boolean", booleanWriter);

        // The Character writer uses the string handler with its factory under proxykey165. Its
        // reader uses ServerCharacterMessageBodyHandler.
        startupContext.putValue("proxykey165", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        ResourceWriter characterWriter = new ResourceWriter();
        characterWriter.setBuiltin(true);
        characterWriter.setFactory((BeanFactory) startupContext.getValue("proxykey165"));
        characterWriter.setMediaTypeStrings(Collections.singletonList("text/plain"));
        characterWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "java.lang.Character", characterWriter);

        startupContext.putValue("proxykey166", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        ResourceWriter objectStringWriter = new ResourceWriter();
        objectStringWriter.setBuiltin(true);
        objectStringWriter.setFactory((BeanFactory) startupContext.getValue("proxykey166"));
        objectStringWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        objectStringWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "java.lang.Object", objectStringWriter);

        startupContext.putValue("proxykey167", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerCharArrayMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        // "[C" is the JVM binary name of char[], the form Class.getName returns for array classes.
        // That is why the type is written this way rather than as char[].
        ResourceWriter charArrayWriter = new ResourceWriter();
        charArrayWriter.setBuiltin(true);
        charArrayWriter.setFactory((BeanFactory) startupContext.getValue("proxykey167"));
        charArrayWriter.setMediaTypeStrings(Collections.singletonList("text/plain"));
        charArrayWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "[C", charArrayWriter);

        startupContext.putValue("proxykey168", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerByteArrayMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        // "[B" is the binary name of byte[]. The same name is used again for the byte-array reader
        // near the end of deploy_0.
        ResourceWriter byteArrayWriter = new ResourceWriter();
        byteArrayWriter.setBuiltin(true);
        byteArrayWriter.setFactory((BeanFactory) startupContext.getValue("proxykey168"));
        byteArrayWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        byteArrayWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "[B", byteArrayWriter);

        startupContext.putValue("proxykey169", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerFormUrlEncodedProvider",
                (BeanContainer) startupContext.getValue("proxykey104")));
        // The form writer is the only entry limited to application/x-www-form-urlencoded. It is
        // registered for the jakarta.ws.rs.core.MultivaluedMap type name.
        ResourceWriter formUrlEncodedWriter = new ResourceWriter();
        formUrlEncodedWriter.setBuiltin(true);
        formUrlEncodedWriter.setFactory((BeanFactory) startupContext.getValue("proxykey169"));
        formUrlEncodedWriter.setMediaTypeStrings(Collections.singletonList("application/x-www-form-urlencoded"));
        formUrlEncodedWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "jakarta.ws.rs.core.MultivaluedMap", formUrlEncodedWriter);

        startupContext.putValue("proxykey170", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerInputStreamMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        // ServerInputStreamMessageBodyHandler serves both this InputStream writer and the
        // InputStream reader below. Each side makes its own factory call (proxykey170 here and
        // proxykey182 there).
        ResourceWriter inputStreamWriter = new ResourceWriter();
        inputStreamWriter.setBuiltin(true);
        inputStreamWriter.setFactory((BeanFactory) startupContext.getValue("proxykey170"));
        inputStreamWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        inputStreamWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "java.io.InputStream", inputStreamWriter);

        startupContext.putValue("proxykey171", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.StreamingOutputMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey104")));
        ResourceWriter streamingOutputWriter = new ResourceWriter();
        streamingOutputWriter.setBuiltin(true);
        streamingOutputWriter.setFactory((BeanFactory) startupContext.getValue("proxykey171"));
        streamingOutputWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        streamingOutputWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "jakarta.ws.rs.core.StreamingOutput", streamingOutputWriter);

        startupContext.putValue("proxykey172", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerReaderBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        // ServerReaderBodyHandler backs both this java.io.Reader writer and the reader registered
        // later under proxykey183.
        ResourceWriter readerBodyWriter = new ResourceWriter();
        readerBodyWriter.setBuiltin(true);
        readerBodyWriter.setFactory((BeanFactory) startupContext.getValue("proxykey172"));
        readerBodyWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        readerBodyWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "java.io.Reader", readerBodyWriter);

        startupContext.putValue("proxykey173", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerFileBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        // The java.io.File writer uses ServerFileBodyHandler, while the File reader further down
        // uses QuarkusServerFileBodyHandler. The two sides are built from different handler
        // classes.
        ResourceWriter fileWriter = new ResourceWriter();
        fileWriter.setBuiltin(true);
        fileWriter.setFactory((BeanFactory) startupContext.getValue("proxykey173"));
        fileWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        fileWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "java.io.File", fileWriter);

        startupContext.putValue("proxykey174", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerFilePartBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        ResourceWriter filePartWriter = new ResourceWriter();
        filePartWriter.setBuiltin(true);
        filePartWriter.setFactory((BeanFactory) startupContext.getValue("proxykey174"));
        filePartWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        filePartWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "org.jboss.resteasy.reactive.FilePart", filePartWriter);

        startupContext.putValue("proxykey175", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.core.multipart.MultipartMessageBodyWriter",
                (BeanContainer) startupContext.getValue("proxykey104")));
        // The multipart writer is limited to multipart/form-data. It is registered under the
        // MultipartFormDataOutput type name, which is too long to fit on the same line as the
        // call.
        ResourceWriter multipartWriter = new ResourceWriter();
        multipartWriter.setBuiltin(true);
        multipartWriter.setFactory((BeanFactory) startupContext.getValue("proxykey175"));
        multipartWriter.setMediaTypeStrings(Collections.singletonList("multipart/form-data"));
        multipartWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"),
                "org.jboss.resteasy.reactive.server.multipart.MultipartFormDataOutput", multipartWriter);

        startupContext.putValue("proxykey176", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerPathBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        // The java.nio.file.Path writer uses ServerPathBodyHandler, while the Path reader near the
        // top of deploy_0 was built on QuarkusServerPathBodyHandler.
        ResourceWriter pathWriter = new ResourceWriter();
        pathWriter.setBuiltin(true);
        pathWriter.setFactory((BeanFactory) startupContext.getValue("proxykey176"));
        pathWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        pathWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "java.nio.file.Path", pathWriter);

        startupContext.putValue("proxykey177", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerPathPartBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        // The PathPart writer, with its factory under proxykey177, is the last writer. Everything
        // from the String reader to the end of deploy_1 is a reader.
        ResourceWriter pathPartWriter = new ResourceWriter();
        pathPartWriter.setBuiltin(true);
        pathPartWriter.setFactory((BeanFactory) startupContext.getValue("proxykey177"));
        pathPartWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
        pathPartWriter.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerWriter(
                (Serialisers) startupContext.getValue("proxykey149"), "org.jboss.resteasy.reactive.PathPart", pathPartWriter);

        startupContext.putValue("proxykey178", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        ResourceReader stringReader = new ResourceReader();
        stringReader.setBuiltin(true);
        stringReader.setFactory((BeanFactory) startupContext.getValue("proxykey178"));
        stringReader.setMediaTypeStrings(Collections.singletonList("*/*"));
        stringReader.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerReader(
                (Serialisers) startupContext.getValue("proxykey149"), "java.lang.String", stringReader);

        startupContext.putValue("proxykey179", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerBooleanMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        // Boolean, Character and Number readers each use their own handler class limited to
        // text/plain, instead of the shared string handler that their writers use.
        ResourceReader booleanReader = new ResourceReader();
        booleanReader.setBuiltin(true);
        booleanReader.setFactory((BeanFactory) startupContext.getValue("proxykey179"));
        booleanReader.setMediaTypeStrings(Collections.singletonList("text/plain"));
        booleanReader.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerReader(
                (Serialisers) startupContext.getValue("proxykey149"), "java.lang.Boolean", booleanReader);

        startupContext.putValue("proxykey180", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerCharacterMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        ResourceReader characterReader = new ResourceReader();
        characterReader.setBuiltin(true);
        characterReader.setFactory((BeanFactory) startupContext.getValue("proxykey180"));
        characterReader.setMediaTypeStrings(Collections.singletonList("text/plain"));
        characterReader.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerReader(
                (Serialisers) startupContext.getValue("proxykey149"), "java.lang.Character", characterReader);

        startupContext.putValue("proxykey181", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerNumberMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        // The Number reader is registered under java.lang.Number as a type name string, with its
        // factory under proxykey181.
        ResourceReader numberReader = new ResourceReader();
        numberReader.setBuiltin(true);
        numberReader.setFactory((BeanFactory) startupContext.getValue("proxykey181"));
        numberReader.setMediaTypeStrings(Collections.singletonList("text/plain"));
        numberReader.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerReader(
                (Serialisers) startupContext.getValue("proxykey149"), "java.lang.Number", numberReader);

        startupContext.putValue("proxykey182", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerInputStreamMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        // The InputStream reader makes a factory call separate from the InputStream writer's, and
        // its factory is stored under proxykey182.
        ResourceReader inputStreamReader = new ResourceReader();
        inputStreamReader.setBuiltin(true);
        inputStreamReader.setFactory((BeanFactory) startupContext.getValue("proxykey182"));
        inputStreamReader.setMediaTypeStrings(Collections.singletonList("*/*"));
        inputStreamReader.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerReader(
                (Serialisers) startupContext.getValue("proxykey149"), "java.io.InputStream", inputStreamReader);

        startupContext.putValue("proxykey183", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerReaderBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        ResourceReader readerBodyReader = new ResourceReader();
        readerBodyReader.setBuiltin(true);
        readerBodyReader.setFactory((BeanFactory) startupContext.getValue("proxykey183"));
        readerBodyReader.setMediaTypeStrings(Collections.singletonList("*/*"));
        readerBodyReader.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerReader(
                (Serialisers) startupContext.getValue("proxykey149"), "java.io.Reader", readerBodyReader);

        startupContext.putValue("proxykey184", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "io.quarkus.resteasy.reactive.server.runtime.QuarkusServerFileBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        ResourceReader fileReader = new ResourceReader();
        fileReader.setBuiltin(true);
        fileReader.setFactory((BeanFactory) startupContext.getValue("proxykey184"));
        fileReader.setMediaTypeStrings(Collections.singletonList("*/*"));
        fileReader.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerReader(
                (Serialisers) startupContext.getValue("proxykey149"), "java.io.File", fileReader);

        startupContext.putValue("proxykey185", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerByteArrayMessageBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        // The byte[] reader is registered under "[B", like the byte[] writer, with its factory
        // stored under proxykey185.
        ResourceReader byteArrayReader = new ResourceReader();
        byteArrayReader.setBuiltin(true);
        byteArrayReader.setFactory((BeanFactory) startupContext.getValue("proxykey185"));
        byteArrayReader.setMediaTypeStrings(Collections.singletonList("*/*"));
        byteArrayReader.setPriority(5000);
        ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).registerReader(
                (Serialisers) startupContext.getValue("proxykey149"), "[B", byteArrayReader);

        // This factory is stored under proxykey186 here but is read back only in deploy_1. That
        // key has to match in both methods, or the last reader would be set up with whatever value
        // proxykey186 holds.
        startupContext.putValue("proxykey186", ((ResteasyReactiveCommonRecorder) resteasyReactiveRecorder).factory(
                "org.jboss.resteasy.reactive.server.providers.serialisers.ServerDefaultTextPlainBodyHandler",
                (BeanContainer) startupContext.getValue("proxykey104")));
        ResourceReader defaultTextPlainReader = new ResourceReader();
        // Only the builtin flag is set before the handoff. The constraint, factory, media types
        // and priority are all applied in deploy_1 before the reader is registered.
        defaultTextPlainReader.setBuiltin(true);
        // The reader and the recorder are carried over to deploy_1, which finishes the registration
        container[0] = defaultTextPlainReader;
        // Slot 1 carries the same recorder, so deploy_1 registers through the instance that made
        // every other registration.
        container[1] = resteasyReactiveRecorder;
    }

    /**
     * Finishes the last reader, a text/plain reader for java.lang.Object, and registers it. This
     * requires that deploy_0 has already filled both container slots and that the context holds
     * values under proxykey149 and proxykey186.
     */
    public void deploy_1(StartupContext startupContext, Object[] container) {
        ((ResourceReader) container[0]).setConstraint(RuntimeType.valueOf("SERVER"));
        ((ResourceReader) container[0]).setFactory((BeanFactory) startupContext.getValue("proxykey186"));
        ((ResourceReader) container[0]).setMediaTypeStrings(Collections.singletonList("text/plain"));
        ((ResourceReader) container[0]).setPriority(5000);
        // The local variable refers to the same object as container[0], now fully set up. This is
        // the object passed to registerReader.
        ResourceReader defaultTextPlainReader = (ResourceReader) container[0];
        ((ResteasyReactiveCommonRecorder) (ResteasyReactiveRecorder) container[1]).registerReader(
                (Serialisers) startupContext.getValue("proxykey149"), "java.lang.Object", defaultTextPlainReader);
    }

    /**
     * The two slots are the reader handed over at index 0 and the recorder at index 1. Handing any
     * further value from deploy_0 to deploy_1 would need a larger array here, or the extra index
     * would throw ArrayIndexOutOfBoundsException.
     */
    public Object[] $quarkus$createArray() {
        return new Object[2];
    }
}
