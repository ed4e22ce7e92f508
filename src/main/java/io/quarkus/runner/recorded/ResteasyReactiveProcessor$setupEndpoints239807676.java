/*
 * Registers REST endpoint objects for six controller classes. For each controller, deploy_0 asks
 * one ResteasyReactiveRecorder for a factory built from the class name and the bean container
 * under proxykey104. It then asks for one invoker per endpoint method, each named by its invoker
 * class. Every result goes into the StartupContext under its own key, from proxykey113 to
 * proxykey147, for later tasks to read. The bean container comes from
 * ArcProcessor.notifyBeanContainerListeners, so that task has to run first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyReactiveProcessor$setupEndpoints239807676 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.setupEndpoints");
        this.deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        // One recorder instance serves every call below, so all 34 stored objects (six factories
        // and 28 invokers) come from it.
        ResteasyReactiveRecorder resteasyReactiveRecorder = new ResteasyReactiveRecorder();
        // factory receives the controller class only as this string, so renaming or moving the
        // controller means changing it here too.
        Object runtimeControllerName = "pro.brilano.inference.runtime.RuntimeController";
        // Each controller block reads proxykey104 again instead of reusing a variable; all six
        // reads fetch the same key.
        Object runtimeBeanContainer = startupContext.getValue("proxykey104");
        Object runtimeFactory = resteasyReactiveRecorder.factory((java.lang.String) runtimeControllerName, (io.quarkus.arc.runtime.BeanContainer) runtimeBeanContainer);
        // Each block stores its factory first and then its invokers, one key each, in the order
        // listed.
        startupContext.putValue("proxykey113", runtimeFactory);
        // An invoker class name is the controller name, then $quarkusrestinvoker$, then the method
        // name and a suffix. invoker gets only this string, so it must match the class name
        // exactly, suffix included.
        Object runtimeDeleteName = "pro.brilano.inference.runtime.RuntimeController$quarkusrestinvoker$delete_1cd2db988a6961203e1c1db9f1d99591bcb59c4a";
        // Unlike factory, invoker is given no bean container, only the class name.
        Object runtimeDeleteInvoker = resteasyReactiveRecorder.invoker((java.lang.String) runtimeDeleteName);
        // For example, RuntimeController's delete invoker lands under proxykey115, list under
        // proxykey116 and push under proxykey117.
        startupContext.putValue("proxykey115", runtimeDeleteInvoker);
        Object runtimeListName = "pro.brilano.inference.runtime.RuntimeController$quarkusrestinvoker$list_2edb255142229cc27a4553cde5070fdbf0906cb8";
        Object runtimeListInvoker = resteasyReactiveRecorder.invoker((java.lang.String) runtimeListName);
        startupContext.putValue("proxykey116", runtimeListInvoker);
        Object runtimePushName = "pro.brilano.inference.runtime.RuntimeController$quarkusrestinvoker$push_f7497b5f897e0e6fd6c40bb921c8a0e4d2d4da3a";
        Object runtimePushInvoker = resteasyReactiveRecorder.invoker((java.lang.String) runtimePushName);
        startupContext.putValue("proxykey117", runtimePushInvoker);
        // InstanceController block: the factory goes under proxykey118, then six invokers under
        // proxykey119 to proxykey124, one each for forget, get, list, logs, start and stop.
        Object instanceControllerName = "pro.brilano.inference.instance.InstanceController";
        Object instanceBeanContainer = startupContext.getValue("proxykey104");
        // This is a separate factory call from RuntimeController's, so each controller gets its
        // own factory object under its own key.
        Object instanceFactory = resteasyReactiveRecorder.factory((java.lang.String) instanceControllerName, (io.quarkus.arc.runtime.BeanContainer) instanceBeanContainer);
        startupContext.putValue("proxykey118", instanceFactory);
        Object instanceForgetName = "pro.brilano.inference.instance.InstanceController$quarkusrestinvoker$forget_b9d0604fa8eba28c790bab6670bde79ef5067ebe";
        Object instanceForgetInvoker = resteasyReactiveRecorder.invoker((java.lang.String) instanceForgetName);
        startupContext.putValue("proxykey119", instanceForgetInvoker);
        // Method names such as get, list and delete recur across controllers. The controller
        // prefix in each string keeps them apart, and each has its own key.
        Object instanceGetName = "pro.brilano.inference.instance.InstanceController$quarkusrestinvoker$get_0c8358a48e49ab21069ae8354afa0584c994a863";
        Object instanceGetInvoker = resteasyReactiveRecorder.invoker((java.lang.String) instanceGetName);
        startupContext.putValue("proxykey120", instanceGetInvoker);
        Object instanceListName = "pro.brilano.inference.instance.InstanceController$quarkusrestinvoker$list_13259ae794c8167354d0a164a5b3ba928af81e09";
        Object instanceListInvoker = resteasyReactiveRecorder.invoker((java.lang.String) instanceListName);
        startupContext.putValue("proxykey121", instanceListInvoker);
        Object instanceLogsName = "pro.brilano.inference.instance.InstanceController$quarkusrestinvoker$logs_5a3a128134964b9174d1f573a6dcfaf705b59add";
        Object instanceLogsInvoker = resteasyReactiveRecorder.invoker((java.lang.String) instanceLogsName);
        startupContext.putValue("proxykey122", instanceLogsInvoker);
        Object instanceStartName = "pro.brilano.inference.instance.InstanceController$quarkusrestinvoker$start_490c670783073e5cd1679b184d1f99f6bab43ffa";
        Object instanceStartInvoker = resteasyReactiveRecorder.invoker((java.lang.String) instanceStartName);
        startupContext.putValue("proxykey123", instanceStartInvoker);
        // stop is the last InstanceController invoker, which is why the next block starts at
        // proxykey125.
        Object instanceStopName = "pro.brilano.inference.instance.InstanceController$quarkusrestinvoker$stop_23121fa9955a068b83a2fe7f07f8bf33969a80fc";
        Object instanceStopInvoker = resteasyReactiveRecorder.invoker((java.lang.String) instanceStopName);
        startupContext.putValue("proxykey124", instanceStopInvoker);
        // SampleController block: the factory goes under proxykey125, and six invokers, audio
        // through update, go under proxykey126 to proxykey131.
        Object sampleControllerName = "pro.brilano.inference.sample.SampleController";
        Object sampleBeanContainer = startupContext.getValue("proxykey104");
        Object sampleFactory = resteasyReactiveRecorder.factory((java.lang.String) sampleControllerName, (io.quarkus.arc.runtime.BeanContainer) sampleBeanContainer);
        startupContext.putValue("proxykey125", sampleFactory);
        // audio appears only in this controller; every other method here also exists in at least
        // one other block.
        Object sampleAudioName = "pro.brilano.inference.sample.SampleController$quarkusrestinvoker$audio_23037096de4c55553d656992851f0ea228d6acbd";
        Object sampleAudioInvoker = resteasyReactiveRecorder.invoker((java.lang.String) sampleAudioName);
        startupContext.putValue("proxykey126", sampleAudioInvoker);
        Object sampleDeleteName = "pro.brilano.inference.sample.SampleController$quarkusrestinvoker$delete_3d469feaf0ddcef40515ac2df47b2b48393942af";
        Object sampleDeleteInvoker = resteasyReactiveRecorder.invoker((java.lang.String) sampleDeleteName);
        startupContext.putValue("proxykey127", sampleDeleteInvoker);
        Object sampleGetName = "pro.brilano.inference.sample.SampleController$quarkusrestinvoker$get_7e077d6c3a5ff75dda2d7d052031aafb3d4a680a";
        Object sampleGetInvoker = resteasyReactiveRecorder.invoker((java.lang.String) sampleGetName);
        startupContext.putValue("proxykey128", sampleGetInvoker);
        Object sampleListName = "pro.brilano.inference.sample.SampleController$quarkusrestinvoker$list_ab3b32e62f7d76cea0a06a4e3b2698b33a03b2c8";
        Object sampleListInvoker = resteasyReactiveRecorder.invoker((java.lang.String) sampleListName);
        startupContext.putValue("proxykey129", sampleListInvoker);
        Object samplePushName = "pro.brilano.inference.sample.SampleController$quarkusrestinvoker$push_a018f0381acc436c0b06e57815fad66dddd74348";
        Object samplePushInvoker = resteasyReactiveRecorder.invoker((java.lang.String) samplePushName);
        startupContext.putValue("proxykey130", samplePushInvoker);
        // update is the last SampleController invoker, stored under proxykey131 before the model
        // block begins.
        Object sampleUpdateName = "pro.brilano.inference.sample.SampleController$quarkusrestinvoker$update_45dc4062d339306bb2ec18d97b9b5f183d825c1d";
        Object sampleUpdateInvoker = resteasyReactiveRecorder.invoker((java.lang.String) sampleUpdateName);
        startupContext.putValue("proxykey131", sampleUpdateInvoker);
        // ModelController has the most endpoints: its factory goes under proxykey132 and eight
        // invokers go under proxykey133 to proxykey140.
        Object modelControllerName = "pro.brilano.inference.model.ModelController";
        Object modelBeanContainer = startupContext.getValue("proxykey104");
        Object modelFactory = resteasyReactiveRecorder.factory((java.lang.String) modelControllerName, (io.quarkus.arc.runtime.BeanContainer) modelBeanContainer);
        startupContext.putValue("proxykey132", modelFactory);
        Object modelBrowseName = "pro.brilano.inference.model.ModelController$quarkusrestinvoker$browse_c537819a98bfd5cceffc2912f54b77dbafd8e5a2";
        Object modelBrowseInvoker = resteasyReactiveRecorder.invoker((java.lang.String) modelBrowseName);
        startupContext.putValue("proxykey133", modelBrowseInvoker);
        // Camel-case method names such as cancelDownload are kept in the invoker class name
        // exactly as written.
        Object modelCancelDownloadName = "pro.brilano.inference.model.ModelController$quarkusrestinvoker$cancelDownload_15da4c64bca4904fd5b5ddb6ba1385f55df16378";
        Object modelCancelDownloadInvoker = resteasyReactiveRecorder.invoker((java.lang.String) modelCancelDownloadName);
        startupContext.putValue("proxykey134", modelCancelDownloadInvoker);
        Object modelDeleteName = "pro.brilano.inference.model.ModelController$quarkusrestinvoker$delete_30b7db1df225f8acb26c02694564bdf9abfd9359";
        Object modelDeleteInvoker = resteasyReactiveRecorder.invoker((java.lang.String) modelDeleteName);
        startupContext.putValue("proxykey135", modelDeleteInvoker);
        Object modelDownloadName = "pro.brilano.inference.model.ModelController$quarkusrestinvoker$download_44f09e3fd3361befb37e8a7039c9f5cf6a7b637e";
        Object modelDownloadInvoker = resteasyReactiveRecorder.invoker((java.lang.String) modelDownloadName);
        startupContext.putValue("proxykey136", modelDownloadInvoker);
        // downloadStatus and download are separate invoker classes with separate keys, proxykey137
        // and proxykey136.
        Object modelDownloadStatusName = "pro.brilano.inference.model.ModelController$quarkusrestinvoker$downloadStatus_70b1db0a084866cccd6d7a38809f82eb793dfe37";
        Object modelDownloadStatusInvoker = resteasyReactiveRecorder.invoker((java.lang.String) modelDownloadStatusName);
        startupContext.putValue("proxykey137", modelDownloadStatusInvoker);
        Object modelForgetDownloadsName = "pro.brilano.inference.model.ModelController$quarkusrestinvoker$forgetDownloads_58c1e33fb37259daa499b2dceb4162b604bb37b5";
        Object modelForgetDownloadsInvoker = resteasyReactiveRecorder.invoker((java.lang.String) modelForgetDownloadsName);
        startupContext.putValue("proxykey138", modelForgetDownloadsInvoker);
        Object modelListName = "pro.brilano.inference.model.ModelController$quarkusrestinvoker$list_8e085af33992906e99a83c87deb071cacd636537";
        Object modelListInvoker = resteasyReactiveRecorder.invoker((java.lang.String) modelListName);
        startupContext.putValue("proxykey139", modelListInvoker);
        // push closes the model block, so proxykey140 is the last model key.
        Object modelPushName = "pro.brilano.inference.model.ModelController$quarkusrestinvoker$push_fa639279d6d6fc5d5fb9c0d901d8774dd3728897";
        Object modelPushInvoker = resteasyReactiveRecorder.invoker((java.lang.String) modelPushName);
        startupContext.putValue("proxykey140", modelPushInvoker);
        // AutostartController block: the factory goes under proxykey141, and the add, list and
        // remove invokers go under proxykey142 to proxykey144.
        Object autostartControllerName = "pro.brilano.inference.autostart.AutostartController";
        Object autostartBeanContainer = startupContext.getValue("proxykey104");
        Object autostartFactory = resteasyReactiveRecorder.factory((java.lang.String) autostartControllerName, (io.quarkus.arc.runtime.BeanContainer) autostartBeanContainer);
        startupContext.putValue("proxykey141", autostartFactory);
        Object autostartAddName = "pro.brilano.inference.autostart.AutostartController$quarkusrestinvoker$add_a6ed976702cbae0820476958fe41a6327ae50ddb";
        Object autostartAddInvoker = resteasyReactiveRecorder.invoker((java.lang.String) autostartAddName);
        startupContext.putValue("proxykey142", autostartAddInvoker);
        Object autostartListName = "pro.brilano.inference.autostart.AutostartController$quarkusrestinvoker$list_5d32a73c1fb797d4be7269a074c39c56239c76ec";
        Object autostartListInvoker = resteasyReactiveRecorder.invoker((java.lang.String) autostartListName);
        startupContext.putValue("proxykey143", autostartListInvoker);
        // remove is the last autostart invoker, at proxykey144.
        Object autostartRemoveName = "pro.brilano.inference.autostart.AutostartController$quarkusrestinvoker$remove_c9f281c5c8f146921c28596df903880fafd26e08";
        Object autostartRemoveInvoker = resteasyReactiveRecorder.invoker((java.lang.String) autostartRemoveName);
        startupContext.putValue("proxykey144", autostartRemoveInvoker);
        // HostController block ends the sequence: the factory goes under proxykey145, and the info
        // and metrics invokers under proxykey146 and proxykey147.
        Object hostControllerName = "pro.brilano.inference.host.HostController";
        Object hostBeanContainer = startupContext.getValue("proxykey104");
        Object hostFactory = resteasyReactiveRecorder.factory((java.lang.String) hostControllerName, (io.quarkus.arc.runtime.BeanContainer) hostBeanContainer);
        startupContext.putValue("proxykey145", hostFactory);
        Object hostInfoName = "pro.brilano.inference.host.HostController$quarkusrestinvoker$info_73352a50045c34a37b3579bfa6a73074357a541f";
        Object hostInfoInvoker = resteasyReactiveRecorder.invoker((java.lang.String) hostInfoName);
        startupContext.putValue("proxykey146", hostInfoInvoker);
        // metrics is the last invoker registered in this task.
        Object hostMetricsName = "pro.brilano.inference.host.HostController$quarkusrestinvoker$metrics_499a0689275d9fff5b21c0a79fee011055c0acde";
        Object hostMetricsInvoker = resteasyReactiveRecorder.invoker((java.lang.String) hostMetricsName);
        // There is no try block here. If any recorder call throws, the task stops, and every key
        // stored before that call stays in the context.
        startupContext.putValue("proxykey147", hostMetricsInvoker);
    }

    /**
     * deploy passes this new zero-length array to deploy_0 as its parameters argument, and the
     * body of deploy_0 reads nothing from it.
     */
    public Object[] $quarkus$createArray() {
        Object[] array = new Object[0];
        return array;
    }
}
