/*
 * Builds the REST layer's whole runtime model at startup and hands it to the server. It first
 * makes bean factories for one response filter and eight exception mappers through a
 * ResteasyReactiveRecorder. It then fills a DeploymentInfo with exception mapping, one global
 * response filter, buffer settings and six resource classes holding 28 POST endpoints. Finally it
 * asks the recorder for a deployment and its request and failure handlers. Every input and output
 * travels through StartupContext string keys, and the work is split into deploy_0 and deploy_1,
 * which share a 14-slot Object array and must run in that order.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * StartupTask whose single entry point is deploy; it keeps no fields, so all state lives in the
 * StartupContext and in the array created per call.
 */
public class ResteasyReactiveProcessor$setupDeployment944680882 implements StartupTask {
    /**
     * Runs both halves against one freshly made array, so deploy_1 can pick up the half-built
     * objects that deploy_0 left in it; calling deploy_1 alone would hit null slots and fail on
     * the first cast or dereference.
     */
    public void deploy(StartupContext context) {
        // The build step name is set before any work, and the two halves run strictly in sequence:
        // deploy_0 fills slots 0 to 13, and deploy_1 only reads them.
        context.setCurrentBuildStepName("ResteasyReactiveProcessor.setupDeployment"); Object[] local = $quarkus$createArray(); deploy_0(context,local); deploy_1(context,local); }
    /**
     * First half: creates the recorder, registers factories, builds exception mapping,
     * interceptors and the first three resource classes, and leaves SampleController half built.
     * At the end it parks fourteen objects in local for deploy_1.
     */
    public void deploy_0(StartupContext context, Object[] local) {
        // Class.forName below throws the checked ClassNotFoundException, so the body is wrapped;
        // the catch passes any Throwable through rethrow unchanged instead of wrapping it.
        try {
// A single recorder serves both halves; it goes into local[13] so deploy_1 can call
// createDeployment and the handler methods on the same instance.
ResteasyReactiveRecorder recorder = new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder();
// Each factory call takes a class name plus the BeanContainer under proxykey104, which this task
// only reads, so the task that stores that key has to run first. Results go under proxykey188 to
// proxykey197 and are read back by key further down.
context.putValue("proxykey188", recorder.factory("pro.brilano.inference.web.ApiResponseFilter"
,(io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey104"))
);
// The mapper class names are passed exactly as spelled, suffixes included, because the same
// strings reappear as the mappers' class names below and must match.
context.putValue("proxykey189", recorder.factory("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07"
,(io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey104"))
);
context.putValue("proxykey190", recorder.factory("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.ForbiddenExceptionMapper"
,(io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey104"))
);
context.putValue("proxykey191", recorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.mappers.BuiltinMismatchedInputExceptionMapper"
,(io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey104"))
);
context.putValue("proxykey192", recorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.mappers.NativeInvalidDefinitionExceptionMapper$ExceptionMapper$9b3903a6623e908ff3590aef8cbd6d07435aea0c"
,(io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey104"))
);
context.putValue("proxykey193", recorder.factory("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper$ExceptionMapper$c2c34c033791b6e419bbd19d3b82f053d38098b8"
,(io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey104"))
);
context.putValue("proxykey194", recorder.factory("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationRedirectExceptionMapper"
,(io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey104"))
);
// Factory for the application's own catch-all mapper, later bound to java.lang.Exception in the
// mapping table.
context.putValue("proxykey195", recorder.factory("pro.brilano.inference.web.GlobalExceptionMapper"
,(io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey104"))
);
context.putValue("proxykey196", recorder.factory("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationCompletionExceptionMapper"
,(io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey104"))
);
// This factory is not wired into DeploymentInfo; deploy_1 passes it straight to createDeployment
// by reading proxykey197.
context.putValue("proxykey197", recorder.factory("io.quarkus.rest.runtime.__QuarkusInit"
,(io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey104"))
);
// The returned Function goes in proxykey199 and becomes DeploymentInfo's client proxy unwrapper a
// few lines down.
context.putValue("proxykey199", recorder.clientProxyUnwrapper()

);
;
// The class is loaded with the thread context class loader and initialised (second argument true);
// the resulting Supplier under proxykey201 becomes the application supplier.
context.putValue("proxykey201", recorder.handleApplication((java.lang.Class<? extends jakarta.ws.rs.core.Application>)java.lang.Class.forName("jakarta.ws.rs.core.Application",true,java.lang.Thread.currentThread().getContextClassLoader())
,true)
);
;
// Reuses the same BeanContainer key as the factories; the Function it returns is stored in
// proxykey202 and set as the factory creator.
context.putValue("proxykey202", recorder.factoryCreator((io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey104"))

);
;
// Collects every setting for the deployment; it is kept in local[12] and only handed to
// createDeployment at the end of deploy_1, so all setters must run before that call.
org.jboss.resteasy.reactive.server.core.DeploymentInfo deploymentInfo = new org.jboss.resteasy.reactive.server.core.DeploymentInfo();
// Root application path; with a class path "/runtime" and a method path "/delete" the endpoint
// resolves to /runtime/delete.
deploymentInfo.setApplicationPath("/");
// The casts turn the untyped context values back into the types DeploymentInfo expects; a wrong
// object under either key fails here with ClassCastException.
deploymentInfo.setApplicationSupplier((java.util.function.Supplier)context.getValue("proxykey201")
);
deploymentInfo.setClientProxyUnwrapper((java.util.function.Function)context.getValue("proxykey199")
);
// Context resolvers and dynamic features start empty, as does the Features object set further
// down.
deploymentInfo.setCtxResolvers(new org.jboss.resteasy.reactive.server.model.ContextResolvers());
// Kept false to agree with the NORMAL launch mode passed to createDeployment in deploy_1.
deploymentInfo.setDevelopmentMode(false);
deploymentInfo.setDynamicFeatures(new org.jboss.resteasy.reactive.server.model.DynamicFeatures());
// Holds three tables: exception types treated as blocking problems, mappers keyed by exception
// class name, and wrapper types with an unwrap strategy.
org.jboss.resteasy.reactive.server.core.ExceptionMapping exceptionMapping = new org.jboss.resteasy.reactive.server.core.ExceptionMapping();
org.jboss.resteasy.reactive.server.core.ExceptionMapping.ExceptionTypePredicate exceptionTypePredicate = new org.jboss.resteasy.reactive.server.core.ExceptionMapping.ExceptionTypePredicate();
// Both classes are resolved now, so a missing class fails startup through the surrounding catch
// rather than at request time.
exceptionTypePredicate.setThrowable((java.lang.Class)java.lang.Class.forName("io.quarkus.runtime.BlockingOperationNotAllowedException",true,java.lang.Thread.currentThread().getContextClassLoader()));
org.jboss.resteasy.reactive.server.core.ExceptionMapping.ExceptionTypePredicate exceptionTypePredicate1 = new org.jboss.resteasy.reactive.server.core.ExceptionMapping.ExceptionTypePredicate();
exceptionTypePredicate1.setThrowable((java.lang.Class)java.lang.Class.forName("org.jboss.resteasy.reactive.common.core.BlockingNotAllowedException",true,java.lang.Thread.currentThread().getContextClassLoader()));
// Both predicates go into the same blocking-problem list; its order follows insertion.
exceptionMapping.getBlockingProblemPredicates().add(exceptionTypePredicate);
exceptionMapping.getBlockingProblemPredicates().add(exceptionTypePredicate1);
// The mapper model is a raw type; the generic argument only exists on the constructor call, and
// each mapper is identified at runtime by class name and factory.
org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper resourceExceptionMapper = new org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper<java.lang.RuntimeException>();
resourceExceptionMapper.setClassName("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07");
resourceExceptionMapper.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)context.getValue("proxykey189")
);
// 5001 is just past jakarta.ws.rs.Priorities.USER (5000); in JAX-RS a lower number wins when
// several mappers serve the same exception type.
resourceExceptionMapper.setPriority(5001);
org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper resourceExceptionMapper5 = new org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper<java.lang.RuntimeException>();
resourceExceptionMapper5.setClassName("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.ForbiddenExceptionMapper");
resourceExceptionMapper5.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)context.getValue("proxykey190")
);
resourceExceptionMapper5.setPriority(5001);
org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper resourceExceptionMapper9 = new org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper<java.lang.RuntimeException>();
resourceExceptionMapper9.setClassName("io.quarkus.resteasy.reactive.jackson.runtime.mappers.BuiltinMismatchedInputExceptionMapper");
resourceExceptionMapper9.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)context.getValue("proxykey191")
);
// The two Jackson mappers get 5100, so a mapper for the same exception type with a lower number
// would win over them.
resourceExceptionMapper9.setPriority(5100);
org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper resourceExceptionMapper13 = new org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper<java.lang.RuntimeException>();
resourceExceptionMapper13.setClassName("io.quarkus.resteasy.reactive.jackson.runtime.mappers.NativeInvalidDefinitionExceptionMapper$ExceptionMapper$9b3903a6623e908ff3590aef8cbd6d07435aea0c");
resourceExceptionMapper13.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)context.getValue("proxykey192")
);
resourceExceptionMapper13.setPriority(5100);
org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper resourceExceptionMapper17 = new org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper<java.lang.RuntimeException>();
resourceExceptionMapper17.setClassName("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper$ExceptionMapper$c2c34c033791b6e419bbd19d3b82f053d38098b8");
resourceExceptionMapper17.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)context.getValue("proxykey193")
);
resourceExceptionMapper17.setPriority(5001);
org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper resourceExceptionMapper21 = new org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper<java.lang.RuntimeException>();
resourceExceptionMapper21.setClassName("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationRedirectExceptionMapper");
resourceExceptionMapper21.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)context.getValue("proxykey194")
);
resourceExceptionMapper21.setPriority(5001);
org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper resourceExceptionMapper25 = new org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper<java.lang.RuntimeException>();
resourceExceptionMapper25.setClassName("pro.brilano.inference.web.GlobalExceptionMapper");
resourceExceptionMapper25.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)context.getValue("proxykey195")
);
// The catch-all carries 5000, the USER priority, below the 5001 of the security mappers; the value
// only matters against other mappers registered for java.lang.Exception.
resourceExceptionMapper25.setPriority(5000);
org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper resourceExceptionMapper29 = new org.jboss.resteasy.reactive.common.model.ResourceExceptionMapper<java.lang.RuntimeException>();
resourceExceptionMapper29.setClassName("io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationCompletionExceptionMapper");
resourceExceptionMapper29.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)context.getValue("proxykey196")
);
resourceExceptionMapper29.setPriority(5001);
// The table is keyed by exception class name, one mapper per key; the factory read above is how an
// instance is obtained when that mapper is selected.
exceptionMapping.getMappers().put("io.quarkus.security.UnauthorizedException",resourceExceptionMapper);
exceptionMapping.getMappers().put("io.quarkus.security.ForbiddenException",resourceExceptionMapper5);
exceptionMapping.getMappers().put("com.fasterxml.jackson.databind.exc.MismatchedInputException",resourceExceptionMapper9);
exceptionMapping.getMappers().put("com.fasterxml.jackson.databind.exc.InvalidDefinitionException",resourceExceptionMapper13);
exceptionMapping.getMappers().put("io.quarkus.security.AuthenticationFailedException",resourceExceptionMapper17);
exceptionMapping.getMappers().put("io.quarkus.security.AuthenticationRedirectException",resourceExceptionMapper21);
// Under the JAX-RS rule that the mapper for the nearest superclass wins, an IllegalStateException
// with no closer entry reaches GlobalExceptionMapper, while an
// io.quarkus.security.ForbiddenException still hits its exact-match entry above.
exceptionMapping.getMappers().put("java.lang.Exception",resourceExceptionMapper25);
exceptionMapping.getMappers().put("io.quarkus.security.AuthenticationCompletionException",resourceExceptionMapper29);
// For these two wrapper types the UNWRAP_IF_NO_MATCH strategy means a mapper for the wrapper
// itself is tried first, and only when none matches is the wrapped cause mapped instead.
exceptionMapping.getUnwrappedExceptions().put("jakarta.transaction.RollbackException",org.jboss.resteasy.reactive.server.ExceptionUnwrapStrategy.valueOf("UNWRAP_IF_NO_MATCH"));
exceptionMapping.getUnwrappedExceptions().put("io.quarkus.arc.ArcUndeclaredThrowableException",org.jboss.resteasy.reactive.server.ExceptionUnwrapStrategy.valueOf("UNWRAP_IF_NO_MATCH"));
// The mapping is complete at this point; nothing later in either half adds to it.
deploymentInfo.setExceptionMapping(exceptionMapping);
deploymentInfo.setFactoryCreator((java.util.function.Function)context.getValue("proxykey202")
);
deploymentInfo.setFeatures(new org.jboss.resteasy.reactive.server.model.Features());
// Capacity 1 matches the single customizer added, applied to every handler chain instead of to one
// endpoint.
java.util.List globalHandlerCustomizersList = new java.util.ArrayList(1);
io.quarkus.resteasy.reactive.server.runtime.security.SecurityContextOverrideHandler.Customizer customizer = new io.quarkus.resteasy.reactive.server.runtime.security.SecurityContextOverrideHandler.Customizer();
globalHandlerCustomizersList.add(customizer);
deploymentInfo.setGlobalHandlerCustomizers(globalHandlerCustomizersList);
// Groups four interceptor containers: request filters, response filters, reader interceptors and
// writer interceptors.
org.jboss.resteasy.reactive.common.model.ResourceInterceptors resourceInterceptors = new org.jboss.resteasy.reactive.common.model.ResourceInterceptors();
// The pre-match container gets no entries, so no request filter runs before or after matching.
org.jboss.resteasy.reactive.common.model.PreMatchInterceptorContainer preMatchInterceptorContainer = new org.jboss.resteasy.reactive.common.model.PreMatchInterceptorContainer();
resourceInterceptors.setContainerRequestFilters(preMatchInterceptorContainer);
// Response filters use the Reversed container, since JAX-RS runs response filters in descending
// priority order.
org.jboss.resteasy.reactive.common.model.InterceptorContainer.Reversed interceptorContainerReversed = new org.jboss.resteasy.reactive.common.model.InterceptorContainer.Reversed();
org.jboss.resteasy.reactive.common.model.ResourceInterceptor.Reversed resourceInterceptorReversed = new org.jboss.resteasy.reactive.common.model.ResourceInterceptor.Reversed();
resourceInterceptorReversed.setClassName("pro.brilano.inference.web.ApiResponseFilter");
resourceInterceptorReversed.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)context.getValue("proxykey188")
);
// One empty set that is handed, as the same instance, to name bindings, file form names and path
// parameters across all six classes; anything added through one use would show up in every other.
java.util.Set nameBindingNames = new java.util.HashSet();
resourceInterceptorReversed.setNameBindingNames(nameBindingNames);
// The filter may run on a blocking thread, has priority 5000 and does not need the form read
// first.
resourceInterceptorReversed.setNonBlockingRequired(false);
resourceInterceptorReversed.setPriority(5000);
resourceInterceptorReversed.setWithFormRead(false);
// Placed in the global list with no name bindings, so the filter applies to every endpoint rather
// than to annotated ones only.
interceptorContainerReversed.getGlobalResourceInterceptors().add(resourceInterceptorReversed);
resourceInterceptors.setContainerResponseFilters(interceptorContainerReversed);
// Reader and writer interceptor containers stay empty.
org.jboss.resteasy.reactive.common.model.InterceptorContainer interceptorContainer = new org.jboss.resteasy.reactive.common.model.InterceptorContainer();
resourceInterceptors.setReaderInterceptors(interceptorContainer);
org.jboss.resteasy.reactive.common.model.InterceptorContainer interceptorContainer17 = new org.jboss.resteasy.reactive.common.model.InterceptorContainer();
resourceInterceptors.setWriterInterceptors(interceptorContainer17);
deploymentInfo.setInterceptors(resourceInterceptors);
// Empty list shared by all 28 methods and also registered on DeploymentInfo; every constructor
// call passes this same instance.
java.util.List locatableResourceClasses = new java.util.ArrayList();
deploymentInfo.setLocatableResourceClasses(locatableResourceClasses);
deploymentInfo.setParamConverterProviders(new org.jboss.resteasy.reactive.server.model.ParamConverterProviders());
// Capacity 6 equals the six resource classes added across both halves: runtime, instance, sample,
// model, autostart and host.
java.util.List resourceClassesList = new java.util.ArrayList(6);
// Each resource class follows the same order: class-level settings and factory, then its methods,
// then path and flags, and last it is appended to resourceClassesList.
org.jboss.resteasy.reactive.common.model.ResourceClass resourceClass = new org.jboss.resteasy.reactive.common.model.ResourceClass();
// Another shared empty instance; every resource class gets this same map, so none has class-level
// exception mappers.
java.util.Map classLevelExceptionMappers = new java.util.HashMap();
resourceClass.setClassLevelExceptionMappers(classLevelExceptionMappers);
resourceClass.setClassName("pro.brilano.inference.runtime.RuntimeController");
// Controller factories (proxykey113, 118, 125, 132, 141, 145) and per-method suppliers are only
// read here, so the tasks that store them must run earlier.
resourceClass.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)context.getValue("proxykey113")
);
resourceClass.setFormParamRequired(false);
// Each method gets its own one-element media type array; the strings are the only difference
// between JSON and multipart endpoints.
String[] consumes43 = new String[1];
consumes43[0] = "application/json";
// This set of annotation names is reused by every method that carries exactly Consumes, POST and
// Path, including SampleController's delete and get and most ModelController methods.
java.util.Set annotationsList = new java.util.HashSet();
annotationsList.add("jakarta.ws.rs.Consumes");
annotationsList.add("jakarta.ws.rs.POST");
annotationsList.add("jakarta.ws.rs.Path");
// BODY marks the parameter as filled from the whole request body, read as application/json per the
// consumes array.
org.jboss.resteasy.reactive.common.model.ParameterType parameterType = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
// The request type is given three times as a dotted name and once as a JVM descriptor; the
// remaining arguments are null or false for a plain body parameter.
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.runtime.RuntimeController$DeleteRequest","pro.brilano.inference.runtime.RuntimeController$DeleteRequest","pro.brilano.inference.runtime.RuntimeController$DeleteRequest",parameterType,true,"Lpro/brilano/inference/runtime/RuntimeController$DeleteRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter.partFileName=null;
String[] produces145 = new String[1];
produces145[0] = "application/json";
// Arguments include the HTTP verb, the path relative to the class, media types, Java method name,
// return type, parameters and the Supplier under proxykey115; the first boolean is true for every
// method in this task.
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/delete",produces145,null,consumes43,nameBindingNames,"delete","Lpro/brilano/inference/runtime/RuntimeController$DeleteResponse;","pro.brilano.inference.runtime.RuntimeController$DeleteResponse",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey115")
,annotationsList,locatableResourceClasses,null,false);
serverResourceMethod.setActualDeclaringClassName("pro.brilano.inference.runtime.RuntimeController");
// JSON methods get the shared empty set because they carry no file upload parts.
serverResourceMethod.setFileFormNames(nameBindingNames);
// Every method in both halves sets this to false, so none is dispatched to a virtual thread.
serverResourceMethod.setRunOnVirtualThread(false);
String[] consumes46 = new String[1];
consumes46[0] = "application/json";
org.jboss.resteasy.reactive.common.model.ParameterType parameterType9 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter10 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.runtime.RuntimeController$ListRequest","pro.brilano.inference.runtime.RuntimeController$ListRequest","pro.brilano.inference.runtime.RuntimeController$ListRequest",parameterType9,true,"Lpro/brilano/inference/runtime/RuntimeController$ListRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter10.partFileName=null;
String[] produces150 = new String[1];
produces150[0] = "application/json";
// Same shape as delete; only the path, Java method name, request and response types and supplier
// key (proxykey116) change.
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod13 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/list",produces150,null,consumes46,nameBindingNames,"list","Lpro/brilano/inference/runtime/RuntimeController$ListResponse;","pro.brilano.inference.runtime.RuntimeController$ListResponse",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter10},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey116")
,annotationsList,locatableResourceClasses,null,false);
serverResourceMethod13.setActualDeclaringClassName("pro.brilano.inference.runtime.RuntimeController");
serverResourceMethod13.setFileFormNames(nameBindingNames);
serverResourceMethod13.setRunOnVirtualThread(false);
// Upload endpoints consume multipart/form-data and bind each form part to its own FORM parameter.
String[] consumes48 = new String[1];
consumes48[0] = "multipart/form-data";
// Adds RestForm to the usual names; this set is shared with the push methods of SampleController
// and ModelController through local[5].
java.util.Set annotationsList52 = new java.util.HashSet();
annotationsList52.add("jakarta.ws.rs.Consumes");
annotationsList52.add("jakarta.ws.rs.POST");
annotationsList52.add("org.jboss.resteasy.reactive.RestForm");
annotationsList52.add("jakarta.ws.rs.Path");
// FORM parameters are matched to multipart parts by their first constructor argument, here "id".
org.jboss.resteasy.reactive.common.model.ParameterType parameterType55 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("FORM");
// This "id" parameter object is also the first parameter of SampleController's push in deploy_1,
// which reads it from local[4].
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter56 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("id","java.lang.String","java.lang.String","java.lang.String",parameterType55,true,"Ljava/lang/String;",null,null,false,false,false,null,null,null);
serverMethodParameter56.partFileName=null;
org.jboss.resteasy.reactive.common.model.ParameterType parameterType57 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("FORM");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter58 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("version","java.lang.String","java.lang.String","java.lang.String",parameterType57,true,"Ljava/lang/String;",null,null,false,false,false,null,null,null);
serverMethodParameter58.partFileName=null;
org.jboss.resteasy.reactive.common.model.ParameterType parameterType59 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("FORM");
// FileUpload type for the archive part; its name must also appear in the file form names set
// below.
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter60 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("archive","org.jboss.resteasy.reactive.multipart.FileUpload","org.jboss.resteasy.reactive.multipart.FileUpload","org.jboss.resteasy.reactive.multipart.FileUpload",parameterType59,true,"Lorg/jboss/resteasy/reactive/multipart/FileUpload;",null,null,false,false,false,null,null,null);
serverMethodParameter60.partFileName=null;
String[] produces155 = new String[1];
produces155[0] = "application/json";
// The fourth boolean is true only on the three multipart push methods and false on every JSON
// method.
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod17 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/push",produces155,null,consumes48,nameBindingNames,"push","Lpro/brilano/inference/api/runtime/RuntimeVersion;","pro.brilano.inference.api.runtime.RuntimeVersion",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter56,serverMethodParameter58,serverMethodParameter60},true,false,false,true,null,(java.util.function.Supplier)context.getValue("proxykey117")
,annotationsList52,locatableResourceClasses,null,false);
serverResourceMethod17.setActualDeclaringClassName("pro.brilano.inference.runtime.RuntimeController");
// A fresh set is needed here; putting "archive" into the shared empty set would mark it as a file
// part on every method.
java.util.Set fileFormNames = new java.util.HashSet();
fileFormNames.add("archive");
serverResourceMethod17.setFileFormNames(fileFormNames);
serverResourceMethod17.setRunOnVirtualThread(false);
// Methods are attached only after all three are built; the list order follows the add calls.
resourceClass.getMethods().add(serverResourceMethod);
resourceClass.getMethods().add(serverResourceMethod13);
resourceClass.getMethods().add(serverResourceMethod17);
// Class path combined with method paths gives /runtime/delete, /runtime/list and /runtime/push
// under the root application path.
resourceClass.setPath("/runtime");
// The shared empty set again, since none of these paths contains a template parameter.
resourceClass.setPathParameters(nameBindingNames);
// False for all six classes, so no class is marked per-request.
resourceClass.setPerRequestResource(false);
resourceClassesList.add(resourceClass);
// Second resource class, six methods, under /instance.
org.jboss.resteasy.reactive.common.model.ResourceClass resourceClass62 = new org.jboss.resteasy.reactive.common.model.ResourceClass();
resourceClass62.setClassLevelExceptionMappers(classLevelExceptionMappers);
resourceClass62.setClassName("pro.brilano.inference.instance.InstanceController");
resourceClass62.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)context.getValue("proxykey118")
);
resourceClass62.setFormParamRequired(false);
// All six InstanceController methods reuse this one consumes array rather than allocating their
// own.
String[] consumes64 = new String[1];
consumes64[0] = "application/json";
// Lacks Consumes, unlike annotationsList; AutostartController and HostController reuse this set
// through local[11].
java.util.Set annotationsList68 = new java.util.HashSet();
annotationsList68.add("jakarta.ws.rs.POST");
annotationsList68.add("jakarta.ws.rs.Path");
org.jboss.resteasy.reactive.common.model.ParameterType parameterType71 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter72 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.instance.InstanceController$ForgetRequest","pro.brilano.inference.instance.InstanceController$ForgetRequest","pro.brilano.inference.instance.InstanceController$ForgetRequest",parameterType71,true,"Lpro/brilano/inference/instance/InstanceController$ForgetRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter72.partFileName=null;
String[] produces158 = new String[1];
produces158[0] = "application/json";
// Each method has its own supplier key, here proxykey119, up to proxykey124 for stop.
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod76 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/forget",produces158,null,consumes64,nameBindingNames,"forget","Lpro/brilano/inference/instance/InstanceController$ForgetResponse;","pro.brilano.inference.instance.InstanceController$ForgetResponse",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter72},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey119")
,annotationsList68,locatableResourceClasses,null,false);
serverResourceMethod76.setActualDeclaringClassName("pro.brilano.inference.instance.InstanceController");
serverResourceMethod76.setFileFormNames(nameBindingNames);
serverResourceMethod76.setRunOnVirtualThread(false);
org.jboss.resteasy.reactive.common.model.ParameterType parameterType82 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter83 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.instance.InstanceController$GetRequest","pro.brilano.inference.instance.InstanceController$GetRequest","pro.brilano.inference.instance.InstanceController$GetRequest",parameterType82,true,"Lpro/brilano/inference/instance/InstanceController$GetRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter83.partFileName=null;
String[] produces163 = new String[1];
produces163[0] = "application/json";
// get, start and stop all declare InstanceInfo as their return type.
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod87 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/get",produces163,null,consumes64,nameBindingNames,"get","Lpro/brilano/inference/api/instance/InstanceInfo;","pro.brilano.inference.api.instance.InstanceInfo",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter83},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey120")
,annotationsList68,locatableResourceClasses,null,false);
serverResourceMethod87.setActualDeclaringClassName("pro.brilano.inference.instance.InstanceController");
serverResourceMethod87.setFileFormNames(nameBindingNames);
serverResourceMethod87.setRunOnVirtualThread(false);
org.jboss.resteasy.reactive.common.model.ParameterType parameterType93 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter94 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.instance.InstanceController$ListRequest","pro.brilano.inference.instance.InstanceController$ListRequest","pro.brilano.inference.instance.InstanceController$ListRequest",parameterType93,true,"Lpro/brilano/inference/instance/InstanceController$ListRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter94.partFileName=null;
String[] produces168 = new String[1];
produces168[0] = "application/json";
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod98 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/list",produces168,null,consumes64,nameBindingNames,"list","Lpro/brilano/inference/instance/InstanceController$ListResponse;","pro.brilano.inference.instance.InstanceController$ListResponse",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter94},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey121")
,annotationsList68,locatableResourceClasses,null,false);
serverResourceMethod98.setActualDeclaringClassName("pro.brilano.inference.instance.InstanceController");
serverResourceMethod98.setFileFormNames(nameBindingNames);
serverResourceMethod98.setRunOnVirtualThread(false);
org.jboss.resteasy.reactive.common.model.ParameterType parameterType104 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter105 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.instance.InstanceController$LogsRequest","pro.brilano.inference.instance.InstanceController$LogsRequest","pro.brilano.inference.instance.InstanceController$LogsRequest",parameterType104,true,"Lpro/brilano/inference/instance/InstanceController$LogsRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter105.partFileName=null;
String[] produces173 = new String[1];
produces173[0] = "application/json";
// logs returns LogChunk, and its body is still sent as application/json per produces173.
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod109 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/logs",produces173,null,consumes64,nameBindingNames,"logs","Lpro/brilano/inference/api/instance/LogChunk;","pro.brilano.inference.api.instance.LogChunk",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter105},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey122")
,annotationsList68,locatableResourceClasses,null,false);
serverResourceMethod109.setActualDeclaringClassName("pro.brilano.inference.instance.InstanceController");
serverResourceMethod109.setFileFormNames(nameBindingNames);
serverResourceMethod109.setRunOnVirtualThread(false);
org.jboss.resteasy.reactive.common.model.ParameterType parameterType115 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter116 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.instance.InstanceController$StartRequest","pro.brilano.inference.instance.InstanceController$StartRequest","pro.brilano.inference.instance.InstanceController$StartRequest",parameterType115,true,"Lpro/brilano/inference/instance/InstanceController$StartRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter116.partFileName=null;
String[] produces178 = new String[1];
produces178[0] = "application/json";
// Same body shape as get, with StartRequest as input and proxykey123 as supplier.
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod120 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/start",produces178,null,consumes64,nameBindingNames,"start","Lpro/brilano/inference/api/instance/InstanceInfo;","pro.brilano.inference.api.instance.InstanceInfo",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter116},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey123")
,annotationsList68,locatableResourceClasses,null,false);
serverResourceMethod120.setActualDeclaringClassName("pro.brilano.inference.instance.InstanceController");
serverResourceMethod120.setFileFormNames(nameBindingNames);
serverResourceMethod120.setRunOnVirtualThread(false);
org.jboss.resteasy.reactive.common.model.ParameterType parameterType126 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter127 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.instance.InstanceController$StopRequest","pro.brilano.inference.instance.InstanceController$StopRequest","pro.brilano.inference.instance.InstanceController$StopRequest",parameterType126,true,"Lpro/brilano/inference/instance/InstanceController$StopRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter127.partFileName=null;
String[] produces183 = new String[1];
produces183[0] = "application/json";
// Last of the six methods; the adds that follow keep the order forget, get, list, logs, start,
// stop.
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod131 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/stop",produces183,null,consumes64,nameBindingNames,"stop","Lpro/brilano/inference/api/instance/InstanceInfo;","pro.brilano.inference.api.instance.InstanceInfo",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter127},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey124")
,annotationsList68,locatableResourceClasses,null,false);
serverResourceMethod131.setActualDeclaringClassName("pro.brilano.inference.instance.InstanceController");
serverResourceMethod131.setFileFormNames(nameBindingNames);
serverResourceMethod131.setRunOnVirtualThread(false);
resourceClass62.getMethods().add(serverResourceMethod76);
resourceClass62.getMethods().add(serverResourceMethod87);
resourceClass62.getMethods().add(serverResourceMethod98);
resourceClass62.getMethods().add(serverResourceMethod109);
resourceClass62.getMethods().add(serverResourceMethod120);
resourceClass62.getMethods().add(serverResourceMethod131);
// Gives /instance/forget through /instance/stop.
resourceClass62.setPath("/instance");
resourceClass62.setPathParameters(nameBindingNames);
resourceClass62.setPerRequestResource(false);
resourceClassesList.add(resourceClass62);
// SampleController is only partly built here; its methods are attached in deploy_1 through
// local[6], which also appends it to the class list.
org.jboss.resteasy.reactive.common.model.ResourceClass resourceClass133 = new org.jboss.resteasy.reactive.common.model.ResourceClass();
resourceClass133.setClassLevelExceptionMappers(classLevelExceptionMappers);
resourceClass133.setClassName("pro.brilano.inference.sample.SampleController");
resourceClass133.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)context.getValue("proxykey125")
);
resourceClass133.setFormParamRequired(false);
String[] consumes135 = new String[1];
consumes135[0] = "application/json";
// Only the audio method uses this set, since it alone also carries Produces.
java.util.Set annotationsList139 = new java.util.HashSet();
annotationsList139.add("jakarta.ws.rs.Consumes");
annotationsList139.add("jakarta.ws.rs.POST");
annotationsList139.add("jakarta.ws.rs.Produces");
annotationsList139.add("jakarta.ws.rs.Path");
org.jboss.resteasy.reactive.common.model.ParameterType parameterType142 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
// This GetRequest parameter object is reused by the /get method below rather than built again.
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter143 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.sample.SampleController$GetRequest","pro.brilano.inference.sample.SampleController$GetRequest","pro.brilano.inference.sample.SampleController$GetRequest",parameterType142,true,"Lpro/brilano/inference/sample/SampleController$GetRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter143.partFileName=null;
String[] produces147 = new String[1];
// Unlike every other method, audio produces audio/wav instead of JSON.
produces147[0] = "audio/wav";
// Declares java.io.File as its return type, written with the audio/wav media type.
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod148 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/audio",produces147,null,consumes135,nameBindingNames,"audio","Ljava/io/File;","java.io.File",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter143},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey126")
,annotationsList139,locatableResourceClasses,null,false);
serverResourceMethod148.setActualDeclaringClassName("pro.brilano.inference.sample.SampleController");
serverResourceMethod148.setFileFormNames(nameBindingNames);
serverResourceMethod148.setRunOnVirtualThread(false);
String[] consumes153 = new String[1];
consumes153[0] = "application/json";
org.jboss.resteasy.reactive.common.model.ParameterType parameterType156 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter157 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.sample.SampleController$DeleteRequest","pro.brilano.inference.sample.SampleController$DeleteRequest","pro.brilano.inference.sample.SampleController$DeleteRequest",parameterType156,true,"Lpro/brilano/inference/sample/SampleController$DeleteRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter157.partFileName=null;
String[] produces189 = new String[1];
produces189[0] = "application/json";
// Uses the RuntimeController annotation set because the annotation names are identical.
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod161 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/delete",produces189,null,consumes153,nameBindingNames,"delete","Lpro/brilano/inference/sample/SampleController$DeleteResponse;","pro.brilano.inference.sample.SampleController$DeleteResponse",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter157},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey127")
,annotationsList,locatableResourceClasses,null,false);
serverResourceMethod161.setActualDeclaringClassName("pro.brilano.inference.sample.SampleController");
serverResourceMethod161.setFileFormNames(nameBindingNames);
serverResourceMethod161.setRunOnVirtualThread(false);
String[] consumes199 = new String[1];
consumes199[0] = "application/json";
String[] produces200 = new String[1];
produces200[0] = "application/json";
// Shares serverMethodParameter143 with audio, so both methods bind a GetRequest body, and
// consumes199 differs from consumes135 only as a separate array.
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod170 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/get",produces200,null,consumes199,nameBindingNames,"get","Lpro/brilano/inference/api/sample/SampleInfo;","pro.brilano.inference.api.sample.SampleInfo",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter143},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey128")
,annotationsList,locatableResourceClasses,null,false);
serverResourceMethod170.setActualDeclaringClassName("pro.brilano.inference.sample.SampleController");
// The run-on-virtual-thread flag for this method is set first thing in deploy_1, through local[0].
serverResourceMethod170.setFileFormNames(nameBindingNames);
// state handed over to deploy_1
local[0] = serverResourceMethod170;
// Slots 1 to 3 hold the shared empty set, the Consumes/POST/Path annotation set and the shared
// empty list, reused by nearly every method in deploy_1.
local[1] = nameBindingNames;
local[2] = annotationsList;
local[3] = locatableResourceClasses;
// Slot 4 carries RuntimeController's "id" form parameter so SampleController's push can reuse it;
// slot 5 carries the multipart annotation set.
local[4] = serverMethodParameter56;
local[5] = annotationsList52;
// Slots 6 to 8 are the unfinished SampleController class and its audio and delete methods,
// attached in deploy_1 together with get from slot 0.
local[6] = resourceClass133;
local[7] = serverResourceMethod148;
local[8] = serverResourceMethod161;
// Slots 9 and 10 hold the class list and the shared empty exception mapper map; slot 11 holds the
// annotation set without Consumes.
local[9] = resourceClassesList;
local[10] = classLevelExceptionMappers;
local[11] = annotationsList68;
// Slot 12 is the DeploymentInfo and slot 13 the recorder, both used for the final deployment call.
local[12] = deploymentInfo;
local[13] = recorder;
} catch (java.lang.Throwable t) { throw rethrow(t); }
}
/**
 * Second half: finishes SampleController, builds ModelController, AutostartController and
 * HostController, sets the config and serialisers, then creates the deployment and its handlers.
 * Every local slot must already be filled by deploy_0.
 */
public void deploy_1(StartupContext context, Object[] local) {
((org.jboss.resteasy.reactive.server.model.ServerResourceMethod)local[0]).setRunOnVirtualThread(false);
// Continues the SampleController methods; the casts of local slots restore the types lost in the
// Object array.
String[] consumes127 = new String[1];
consumes127[0] = "application/json";
org.jboss.resteasy.reactive.common.model.ParameterType parameterType129 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter130 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.sample.SampleController$ListRequest","pro.brilano.inference.sample.SampleController$ListRequest","pro.brilano.inference.sample.SampleController$ListRequest",parameterType129,true,"Lpro/brilano/inference/sample/SampleController$ListRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter130.partFileName=null;
String[] produces204 = new String[1];
produces204[0] = "application/json";
// Supplier proxykey129 and the shared objects from slots 1 to 3 are passed in the same positions
// as in deploy_0.
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod133 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/list",produces204,null,consumes127,(java.util.Set)local[1],"list","Lpro/brilano/inference/sample/SampleController$ListResponse;","pro.brilano.inference.sample.SampleController$ListResponse",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter130},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey129")
,(java.util.Set)local[2],(java.util.List)local[3],null,false);
serverResourceMethod133.setActualDeclaringClassName("pro.brilano.inference.sample.SampleController");
serverResourceMethod133.setFileFormNames((java.util.Set)local[1]);
serverResourceMethod133.setRunOnVirtualThread(false);
// Sample upload takes five form parts: the reused "id" plus label, transcript, language and the
// audio file.
String[] consumes136 = new String[1];
consumes136[0] = "multipart/form-data";
org.jboss.resteasy.reactive.common.model.ParameterType parameterType138 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("FORM");
// Each String part is bound by name, so these names must match the field names the client sends.
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter139 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("label","java.lang.String","java.lang.String","java.lang.String",parameterType138,true,"Ljava/lang/String;",null,null,false,false,false,null,null,null);
serverMethodParameter139.partFileName=null;
org.jboss.resteasy.reactive.common.model.ParameterType parameterType140 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("FORM");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter141 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("transcript","java.lang.String","java.lang.String","java.lang.String",parameterType140,true,"Ljava/lang/String;",null,null,false,false,false,null,null,null);
serverMethodParameter141.partFileName=null;
org.jboss.resteasy.reactive.common.model.ParameterType parameterType142 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("FORM");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter143 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("language","java.lang.String","java.lang.String","java.lang.String",parameterType142,true,"Ljava/lang/String;",null,null,false,false,false,null,null,null);
serverMethodParameter143.partFileName=null;
org.jboss.resteasy.reactive.common.model.ParameterType parameterType144 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("FORM");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter145 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("audio","org.jboss.resteasy.reactive.multipart.FileUpload","org.jboss.resteasy.reactive.multipart.FileUpload","org.jboss.resteasy.reactive.multipart.FileUpload",parameterType144,true,"Lorg/jboss/resteasy/reactive/multipart/FileUpload;",null,null,false,false,false,null,null,null);
serverMethodParameter145.partFileName=null;
String[] produces212 = new String[1];
produces212[0] = "application/json";
// This local serverResourceMethod148 is the sample push, a different object from the audio method
// in local[7] despite the same variable name.
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod148 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/push",produces212,null,consumes136,(java.util.Set)local[1],"push","Lpro/brilano/inference/api/sample/SampleInfo;","pro.brilano.inference.api.sample.SampleInfo",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{(org.jboss.resteasy.reactive.server.model.ServerMethodParameter)local[4],serverMethodParameter139,serverMethodParameter141,serverMethodParameter143,serverMethodParameter145},true,false,false,true,null,(java.util.function.Supplier)context.getValue("proxykey130")
,(java.util.Set)local[5],(java.util.List)local[3],null,false);
serverResourceMethod148.setActualDeclaringClassName("pro.brilano.inference.sample.SampleController");
// Only "audio" is a file part; the four text parts stay out of this set.
java.util.Set fileFormNames151 = new java.util.HashSet();
fileFormNames151.add("audio");
serverResourceMethod148.setFileFormNames(fileFormNames151);
serverResourceMethod148.setRunOnVirtualThread(false);
String[] consumes153 = new String[1];
consumes153[0] = "application/json";
org.jboss.resteasy.reactive.common.model.ParameterType parameterType155 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
// Same JSON body shape as delete and list, with UpdateRequest and proxykey131.
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter156 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.sample.SampleController$UpdateRequest","pro.brilano.inference.sample.SampleController$UpdateRequest","pro.brilano.inference.sample.SampleController$UpdateRequest",parameterType155,true,"Lpro/brilano/inference/sample/SampleController$UpdateRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter156.partFileName=null;
String[] produces232 = new String[1];
produces232[0] = "application/json";
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod160 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/update",produces232,null,consumes153,(java.util.Set)local[1],"update","Lpro/brilano/inference/api/sample/SampleInfo;","pro.brilano.inference.api.sample.SampleInfo",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter156},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey131")
,(java.util.Set)local[2],(java.util.List)local[3],null,false);
serverResourceMethod160.setActualDeclaringClassName("pro.brilano.inference.sample.SampleController");
serverResourceMethod160.setFileFormNames((java.util.Set)local[1]);
serverResourceMethod160.setRunOnVirtualThread(false);
((org.jboss.resteasy.reactive.common.model.ResourceClass)local[6]).getMethods().add((org.jboss.resteasy.reactive.server.model.ServerResourceMethod)local[7]);
((org.jboss.resteasy.reactive.common.model.ResourceClass)local[6]).getMethods().add((org.jboss.resteasy.reactive.server.model.ServerResourceMethod)local[8]);
((org.jboss.resteasy.reactive.common.model.ResourceClass)local[6]).getMethods().add((org.jboss.resteasy.reactive.server.model.ServerResourceMethod)local[0]);
((org.jboss.resteasy.reactive.common.model.ResourceClass)local[6]).getMethods().add(serverResourceMethod133);
((org.jboss.resteasy.reactive.common.model.ResourceClass)local[6]).getMethods().add(serverResourceMethod148);
((org.jboss.resteasy.reactive.common.model.ResourceClass)local[6]).getMethods().add(serverResourceMethod160);
((org.jboss.resteasy.reactive.common.model.ResourceClass)local[6]).setPath("/sample");
((org.jboss.resteasy.reactive.common.model.ResourceClass)local[6]).setPathParameters((java.util.Set)local[1]);
((org.jboss.resteasy.reactive.common.model.ResourceClass)local[6]).setPerRequestResource(false);
((java.util.List)local[9]).add(local[6]);
// Fourth resource class, eight methods, under /model.
org.jboss.resteasy.reactive.common.model.ResourceClass resourceClass162 = new org.jboss.resteasy.reactive.common.model.ResourceClass();
resourceClass162.setClassLevelExceptionMappers((java.util.Map)local[10]);
resourceClass162.setClassName("pro.brilano.inference.model.ModelController");
resourceClass162.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)context.getValue("proxykey132")
);
resourceClass162.setFormParamRequired(false);
String[] consumes164 = new String[1];
consumes164[0] = "application/json";
org.jboss.resteasy.reactive.common.model.ParameterType parameterType167 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter168 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.model.ModelController$BrowseRequest","pro.brilano.inference.model.ModelController$BrowseRequest","pro.brilano.inference.model.ModelController$BrowseRequest",parameterType167,true,"Lpro/brilano/inference/model/ModelController$BrowseRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter168.partFileName=null;
String[] produces255 = new String[1];
produces255[0] = "application/json";
// browse returns RepositoryListing; the other JSON methods here return ModelController response
// types or DownloadInfo.
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod172 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/browse",produces255,null,consumes164,(java.util.Set)local[1],"browse","Lpro/brilano/inference/api/model/RepositoryListing;","pro.brilano.inference.api.model.RepositoryListing",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter168},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey133")
,(java.util.Set)local[2],(java.util.List)local[3],null,false);
serverResourceMethod172.setActualDeclaringClassName("pro.brilano.inference.model.ModelController");
serverResourceMethod172.setFileFormNames((java.util.Set)local[1]);
serverResourceMethod172.setRunOnVirtualThread(false);
String[] consumes176 = new String[1];
consumes176[0] = "application/json";
org.jboss.resteasy.reactive.common.model.ParameterType parameterType179 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter180 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.model.ModelController$CancelDownloadRequest","pro.brilano.inference.model.ModelController$CancelDownloadRequest","pro.brilano.inference.model.ModelController$CancelDownloadRequest",parameterType179,true,"Lpro/brilano/inference/model/ModelController$CancelDownloadRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter180.partFileName=null;
String[] produces262 = new String[1];
produces262[0] = "application/json";
// Paths keep the Java method names' camel case, giving /model/cancelDownload.
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod184 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/cancelDownload",produces262,null,consumes176,(java.util.Set)local[1],"cancelDownload","Lpro/brilano/inference/api/model/DownloadInfo;","pro.brilano.inference.api.model.DownloadInfo",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter180},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey134")
,(java.util.Set)local[2],(java.util.List)local[3],null,false);
serverResourceMethod184.setActualDeclaringClassName("pro.brilano.inference.model.ModelController");
serverResourceMethod184.setFileFormNames((java.util.Set)local[1]);
serverResourceMethod184.setRunOnVirtualThread(false);
String[] consumes188 = new String[1];
consumes188[0] = "application/json";
org.jboss.resteasy.reactive.common.model.ParameterType parameterType191 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter192 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.model.ModelController$DeleteRequest","pro.brilano.inference.model.ModelController$DeleteRequest","pro.brilano.inference.model.ModelController$DeleteRequest",parameterType191,true,"Lpro/brilano/inference/model/ModelController$DeleteRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter192.partFileName=null;
String[] produces269 = new String[1];
produces269[0] = "application/json";
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod196 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/delete",produces269,null,consumes188,(java.util.Set)local[1],"delete","Lpro/brilano/inference/model/ModelController$DeleteResponse;","pro.brilano.inference.model.ModelController$DeleteResponse",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter192},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey135")
,(java.util.Set)local[2],(java.util.List)local[3],null,false);
serverResourceMethod196.setActualDeclaringClassName("pro.brilano.inference.model.ModelController");
serverResourceMethod196.setFileFormNames((java.util.Set)local[1]);
serverResourceMethod196.setRunOnVirtualThread(false);
String[] consumes200 = new String[1];
consumes200[0] = "application/json";
org.jboss.resteasy.reactive.common.model.ParameterType parameterType203 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter204 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.model.ModelController$DownloadRequest","pro.brilano.inference.model.ModelController$DownloadRequest","pro.brilano.inference.model.ModelController$DownloadRequest",parameterType203,true,"Lpro/brilano/inference/model/ModelController$DownloadRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter204.partFileName=null;
String[] produces276 = new String[1];
produces276[0] = "application/json";
// download and downloadStatus both declare ModelController$DownloadResponse as return type but
// take different request types.
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod208 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/download",produces276,null,consumes200,(java.util.Set)local[1],"download","Lpro/brilano/inference/model/ModelController$DownloadResponse;","pro.brilano.inference.model.ModelController$DownloadResponse",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter204},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey136")
,(java.util.Set)local[2],(java.util.List)local[3],null,false);
serverResourceMethod208.setActualDeclaringClassName("pro.brilano.inference.model.ModelController");
serverResourceMethod208.setFileFormNames((java.util.Set)local[1]);
serverResourceMethod208.setRunOnVirtualThread(false);
String[] consumes212 = new String[1];
consumes212[0] = "application/json";
org.jboss.resteasy.reactive.common.model.ParameterType parameterType215 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter216 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.model.ModelController$DownloadStatusRequest","pro.brilano.inference.model.ModelController$DownloadStatusRequest","pro.brilano.inference.model.ModelController$DownloadStatusRequest",parameterType215,true,"Lpro/brilano/inference/model/ModelController$DownloadStatusRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter216.partFileName=null;
String[] produces290 = new String[1];
produces290[0] = "application/json";
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod220 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/downloadStatus",produces290,null,consumes212,(java.util.Set)local[1],"downloadStatus","Lpro/brilano/inference/model/ModelController$DownloadResponse;","pro.brilano.inference.model.ModelController$DownloadResponse",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter216},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey137")
,(java.util.Set)local[2],(java.util.List)local[3],null,false);
serverResourceMethod220.setActualDeclaringClassName("pro.brilano.inference.model.ModelController");
serverResourceMethod220.setFileFormNames((java.util.Set)local[1]);
serverResourceMethod220.setRunOnVirtualThread(false);
String[] consumes224 = new String[1];
consumes224[0] = "application/json";
org.jboss.resteasy.reactive.common.model.ParameterType parameterType227 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter228 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.model.ModelController$ForgetDownloadsRequest","pro.brilano.inference.model.ModelController$ForgetDownloadsRequest","pro.brilano.inference.model.ModelController$ForgetDownloadsRequest",parameterType227,true,"Lpro/brilano/inference/model/ModelController$ForgetDownloadsRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter228.partFileName=null;
String[] produces297 = new String[1];
produces297[0] = "application/json";
// Supplier keys keep counting up by one per method, here proxykey138.
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod232 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/forgetDownloads",produces297,null,consumes224,(java.util.Set)local[1],"forgetDownloads","Lpro/brilano/inference/model/ModelController$ForgetDownloadsResponse;","pro.brilano.inference.model.ModelController$ForgetDownloadsResponse",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter228},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey138")
,(java.util.Set)local[2],(java.util.List)local[3],null,false);
serverResourceMethod232.setActualDeclaringClassName("pro.brilano.inference.model.ModelController");
serverResourceMethod232.setFileFormNames((java.util.Set)local[1]);
serverResourceMethod232.setRunOnVirtualThread(false);
String[] consumes236 = new String[1];
consumes236[0] = "application/json";
org.jboss.resteasy.reactive.common.model.ParameterType parameterType239 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter240 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.model.ModelController$ListRequest","pro.brilano.inference.model.ModelController$ListRequest","pro.brilano.inference.model.ModelController$ListRequest",parameterType239,true,"Lpro/brilano/inference/model/ModelController$ListRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter240.partFileName=null;
String[] produces304 = new String[1];
produces304[0] = "application/json";
// Last JSON method of ModelController; each class has its own /list, told apart by the class path.
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod244 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/list",produces304,null,consumes236,(java.util.Set)local[1],"list","Lpro/brilano/inference/model/ModelController$ListResponse;","pro.brilano.inference.model.ModelController$ListResponse",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter240},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey139")
,(java.util.Set)local[2],(java.util.List)local[3],null,false);
serverResourceMethod244.setActualDeclaringClassName("pro.brilano.inference.model.ModelController");
serverResourceMethod244.setFileFormNames((java.util.Set)local[1]);
serverResourceMethod244.setRunOnVirtualThread(false);
// Model upload takes account, repository and path as text parts and the content as a "file" part.
String[] consumes248 = new String[1];
consumes248[0] = "multipart/form-data";
org.jboss.resteasy.reactive.common.model.ParameterType parameterType250 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("FORM");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter251 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("account","java.lang.String","java.lang.String","java.lang.String",parameterType250,true,"Ljava/lang/String;",null,null,false,false,false,null,null,null);
serverMethodParameter251.partFileName=null;
org.jboss.resteasy.reactive.common.model.ParameterType parameterType252 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("FORM");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter253 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("repository","java.lang.String","java.lang.String","java.lang.String",parameterType252,true,"Ljava/lang/String;",null,null,false,false,false,null,null,null);
serverMethodParameter253.partFileName=null;
org.jboss.resteasy.reactive.common.model.ParameterType parameterType254 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("FORM");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter255 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("path","java.lang.String","java.lang.String","java.lang.String",parameterType254,true,"Ljava/lang/String;",null,null,false,false,false,null,null,null);
serverMethodParameter255.partFileName=null;
org.jboss.resteasy.reactive.common.model.ParameterType parameterType256 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("FORM");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter257 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("file","org.jboss.resteasy.reactive.multipart.FileUpload","org.jboss.resteasy.reactive.multipart.FileUpload","org.jboss.resteasy.reactive.multipart.FileUpload",parameterType256,true,"Lorg/jboss/resteasy/reactive/multipart/FileUpload;",null,null,false,false,false,null,null,null);
serverMethodParameter257.partFileName=null;
String[] produces323 = new String[1];
produces323[0] = "application/json";
// Reuses the multipart annotation set from local[5], the same one RuntimeController's push uses.
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod260 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/push",produces323,null,consumes248,(java.util.Set)local[1],"push","Lpro/brilano/inference/api/model/ModelFile;","pro.brilano.inference.api.model.ModelFile",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter251,serverMethodParameter253,serverMethodParameter255,serverMethodParameter257},true,false,false,true,null,(java.util.function.Supplier)context.getValue("proxykey140")
,(java.util.Set)local[5],(java.util.List)local[3],null,false);
serverResourceMethod260.setActualDeclaringClassName("pro.brilano.inference.model.ModelController");
// Own set holding only "file", so the shared empty set stays untouched.
java.util.Set fileFormNames263 = new java.util.HashSet();
fileFormNames263.add("file");
serverResourceMethod260.setFileFormNames(fileFormNames263);
serverResourceMethod260.setRunOnVirtualThread(false);
// Eight adds in path order: browse, cancelDownload, delete, download, downloadStatus,
// forgetDownloads, list, push.
resourceClass162.getMethods().add(serverResourceMethod172);
resourceClass162.getMethods().add(serverResourceMethod184);
resourceClass162.getMethods().add(serverResourceMethod196);
resourceClass162.getMethods().add(serverResourceMethod208);
resourceClass162.getMethods().add(serverResourceMethod220);
resourceClass162.getMethods().add(serverResourceMethod232);
resourceClass162.getMethods().add(serverResourceMethod244);
resourceClass162.getMethods().add(serverResourceMethod260);
// Endpoints resolve to /model/browse through /model/push.
resourceClass162.setPath("/model");
resourceClass162.setPathParameters((java.util.Set)local[1]);
resourceClass162.setPerRequestResource(false);
((java.util.List)local[9]).add(resourceClass162);
// Fifth resource class, three methods, under /autostart.
org.jboss.resteasy.reactive.common.model.ResourceClass resourceClass265 = new org.jboss.resteasy.reactive.common.model.ResourceClass();
resourceClass265.setClassLevelExceptionMappers((java.util.Map)local[10]);
resourceClass265.setClassName("pro.brilano.inference.autostart.AutostartController");
resourceClass265.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)context.getValue("proxykey141")
);
resourceClass265.setFormParamRequired(false);
String[] consumes267 = new String[1];
consumes267[0] = "application/json";
org.jboss.resteasy.reactive.common.model.ParameterType parameterType270 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
// The body type here is the API class AutostartEntry itself rather than a controller request type.
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter271 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.api.autostart.AutostartEntry","pro.brilano.inference.api.autostart.AutostartEntry","pro.brilano.inference.api.autostart.AutostartEntry",parameterType270,true,"Lpro/brilano/inference/api/autostart/AutostartEntry;",null,null,false,false,false,null,null,null);
serverMethodParameter271.partFileName=null;
String[] produces340 = new String[1];
produces340[0] = "application/json";
// add, list and remove all return AutostartController$ListResponse and share consumes267 and the
// annotation set from local[11].
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod275 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/add",produces340,null,consumes267,(java.util.Set)local[1],"add","Lpro/brilano/inference/autostart/AutostartController$ListResponse;","pro.brilano.inference.autostart.AutostartController$ListResponse",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter271},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey142")
,(java.util.Set)local[11],(java.util.List)local[3],null,false);
serverResourceMethod275.setActualDeclaringClassName("pro.brilano.inference.autostart.AutostartController");
serverResourceMethod275.setFileFormNames((java.util.Set)local[1]);
serverResourceMethod275.setRunOnVirtualThread(false);
org.jboss.resteasy.reactive.common.model.ParameterType parameterType282 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter283 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.autostart.AutostartController$ListRequest","pro.brilano.inference.autostart.AutostartController$ListRequest","pro.brilano.inference.autostart.AutostartController$ListRequest",parameterType282,true,"Lpro/brilano/inference/autostart/AutostartController$ListRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter283.partFileName=null;
String[] produces347 = new String[1];
produces347[0] = "application/json";
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod287 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/list",produces347,null,consumes267,(java.util.Set)local[1],"list","Lpro/brilano/inference/autostart/AutostartController$ListResponse;","pro.brilano.inference.autostart.AutostartController$ListResponse",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter283},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey143")
,(java.util.Set)local[11],(java.util.List)local[3],null,false);
serverResourceMethod287.setActualDeclaringClassName("pro.brilano.inference.autostart.AutostartController");
serverResourceMethod287.setFileFormNames((java.util.Set)local[1]);
serverResourceMethod287.setRunOnVirtualThread(false);
org.jboss.resteasy.reactive.common.model.ParameterType parameterType294 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter295 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.autostart.AutostartController$RemoveRequest","pro.brilano.inference.autostart.AutostartController$RemoveRequest","pro.brilano.inference.autostart.AutostartController$RemoveRequest",parameterType294,true,"Lpro/brilano/inference/autostart/AutostartController$RemoveRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter295.partFileName=null;
String[] produces361 = new String[1];
produces361[0] = "application/json";
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod299 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/remove",produces361,null,consumes267,(java.util.Set)local[1],"remove","Lpro/brilano/inference/autostart/AutostartController$ListResponse;","pro.brilano.inference.autostart.AutostartController$ListResponse",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter295},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey144")
,(java.util.Set)local[11],(java.util.List)local[3],null,false);
serverResourceMethod299.setActualDeclaringClassName("pro.brilano.inference.autostart.AutostartController");
serverResourceMethod299.setFileFormNames((java.util.Set)local[1]);
serverResourceMethod299.setRunOnVirtualThread(false);
resourceClass265.getMethods().add(serverResourceMethod275);
resourceClass265.getMethods().add(serverResourceMethod287);
resourceClass265.getMethods().add(serverResourceMethod299);
resourceClass265.setPath("/autostart");
resourceClass265.setPathParameters((java.util.Set)local[1]);
resourceClass265.setPerRequestResource(false);
((java.util.List)local[9]).add(resourceClass265);
// Last resource class, two methods, under /host.
org.jboss.resteasy.reactive.common.model.ResourceClass resourceClass300 = new org.jboss.resteasy.reactive.common.model.ResourceClass();
resourceClass300.setClassLevelExceptionMappers((java.util.Map)local[10]);
resourceClass300.setClassName("pro.brilano.inference.host.HostController");
resourceClass300.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory)context.getValue("proxykey145")
);
resourceClass300.setFormParamRequired(false);
String[] consumes302 = new String[1];
consumes302[0] = "application/json";
org.jboss.resteasy.reactive.common.model.ParameterType parameterType305 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter306 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.host.HostController$InfoRequest","pro.brilano.inference.host.HostController$InfoRequest","pro.brilano.inference.host.HostController$InfoRequest",parameterType305,true,"Lpro/brilano/inference/host/HostController$InfoRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter306.partFileName=null;
String[] produces375 = new String[1];
produces375[0] = "application/json";
// info returns HostInfo, with proxykey146 as supplier.
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod310 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/info",produces375,null,consumes302,(java.util.Set)local[1],"info","Lpro/brilano/inference/api/host/HostInfo;","pro.brilano.inference.api.host.HostInfo",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter306},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey146")
,(java.util.Set)local[11],(java.util.List)local[3],null,false);
serverResourceMethod310.setActualDeclaringClassName("pro.brilano.inference.host.HostController");
serverResourceMethod310.setFileFormNames((java.util.Set)local[1]);
serverResourceMethod310.setRunOnVirtualThread(false);
org.jboss.resteasy.reactive.common.model.ParameterType parameterType317 = org.jboss.resteasy.reactive.common.model.ParameterType.valueOf("BODY");
org.jboss.resteasy.reactive.server.model.ServerMethodParameter serverMethodParameter318 = new org.jboss.resteasy.reactive.server.model.ServerMethodParameter("request","pro.brilano.inference.host.HostController$MetricsRequest","pro.brilano.inference.host.HostController$MetricsRequest","pro.brilano.inference.host.HostController$MetricsRequest",parameterType317,true,"Lpro/brilano/inference/host/HostController$MetricsRequest;",null,null,false,false,false,null,null,null);
serverMethodParameter318.partFileName=null;
String[] produces386 = new String[1];
produces386[0] = "application/json";
// metrics returns HostMetrics and reuses consumes302 from info.
org.jboss.resteasy.reactive.server.model.ServerResourceMethod serverResourceMethod322 = new org.jboss.resteasy.reactive.server.model.ServerResourceMethod("POST","/metrics",produces386,null,consumes302,(java.util.Set)local[1],"metrics","Lpro/brilano/inference/api/host/HostMetrics;","pro.brilano.inference.api.host.HostMetrics",new org.jboss.resteasy.reactive.common.model.MethodParameter[]{serverMethodParameter318},true,false,false,false,null,(java.util.function.Supplier)context.getValue("proxykey147")
,(java.util.Set)local[11],(java.util.List)local[3],null,false);
serverResourceMethod322.setActualDeclaringClassName("pro.brilano.inference.host.HostController");
serverResourceMethod322.setFileFormNames((java.util.Set)local[1]);
serverResourceMethod322.setRunOnVirtualThread(false);
resourceClass300.getMethods().add(serverResourceMethod310);
resourceClass300.getMethods().add(serverResourceMethod322);
resourceClass300.setPath("/host");
resourceClass300.setPathParameters((java.util.Set)local[1]);
resourceClass300.setPerRequestResource(false);
((java.util.List)local[9]).add(resourceClass300);
((org.jboss.resteasy.reactive.server.core.DeploymentInfo)local[12]).setResourceClasses((java.util.List)local[9]);
// Buffer and default-media-type settings used by the whole deployment.
org.jboss.resteasy.reactive.common.ResteasyReactiveConfig resteasyReactiveConfig = new org.jboss.resteasy.reactive.common.ResteasyReactiveConfig();
resteasyReactiveConfig.setDefaultProduces(true);
// Input buffer size is a long, 10240.
resteasyReactiveConfig.setInputBufferSize(10240L);
resteasyReactiveConfig.setMinChunkSize(128);
// Output buffer 8191 and minimum chunk 128 are set as given; both flags about default produces are
// true.
resteasyReactiveConfig.setOutputBufferSize(8191);
resteasyReactiveConfig.setSingleDefaultProduces(true);
((org.jboss.resteasy.reactive.server.core.DeploymentInfo)local[12]).setResteasyReactiveConfig(resteasyReactiveConfig);
((org.jboss.resteasy.reactive.server.core.DeploymentInfo)local[12]).setSerialisers((org.jboss.resteasy.reactive.server.core.ServerSerialisers)context.getValue("proxykey149")
);
((org.jboss.resteasy.reactive.server.core.DeploymentInfo)local[12]).setServletPresent(false);
// Obtains the HTTP build-time config mapping under the "quarkus.http" prefix; the cast assumes the
// MicroProfile config is a SmallRyeConfig, else a ClassCastException.
io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig vertxHttpBuildTimeConfig = (io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig) ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class,"quarkus.http");
// Turns the finished DeploymentInfo into a deployment at the root path, passing the bean
// container, the shutdown context, the HTTP config, the __QuarkusInit factory and NORMAL launch
// mode. The result goes under proxykey204 and feeds the next three calls.
context.putValue("proxykey204", ((ResteasyReactiveRecorder)local[13]).createDeployment("/",(org.jboss.resteasy.reactive.server.core.DeploymentInfo)local[12],(io.quarkus.arc.runtime.BeanContainer)context.getValue("proxykey104")
,(io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext")
,vertxHttpBuildTimeConfig,null,(org.jboss.resteasy.reactive.spi.BeanFactory)context.getValue("proxykey197")
,io.quarkus.runtime.LaunchMode.valueOf("NORMAL"),false)
);
// Builds the initial request handler from the deployment value under proxykey204.
context.putValue("proxykey205", ((ResteasyReactiveRecorder)local[13]).restInitialHandler((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey204"))
);
// The request handler and the failure handler below are both built from proxykey205, so this order
// of puts is required.
context.putValue("proxykey207", ((ResteasyReactiveRecorder)local[13]).handler((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey205"))
);
// Failure handler from the same initial handler with four boolean flags all true, stored under
// proxykey208.
context.putValue("proxykey208", ((ResteasyReactiveRecorder)local[13]).failureHandler((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey205"),true,true,true,true)
);
}
/**
 * Size 14 matches slots 0 to 13 written at the end of deploy_0; a new slot would need this size
 * raised.
 */
public Object[] $quarkus$createArray() {
// A fresh array each call, so repeated deploy calls share no state through it.
return new Object[14];
}
    /**
     * T is inferred as RuntimeException at the call site, so a checked Throwable leaves the method
     * without a throws clause and without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        // Always throws; the return type only lets callers write "throw rethrow(t)" so the
        // compiler sees that path end.
        throw (T) t;
    }
    }
