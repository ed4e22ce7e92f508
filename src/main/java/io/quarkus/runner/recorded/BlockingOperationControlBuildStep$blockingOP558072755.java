/*
 * Passes a one-element list, holding the value stored under proxykey38, to
 * BlockingOperationRecorder.control.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;

public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        this.deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        BlockingOperationRecorder blockingOperationRecorder = new BlockingOperationRecorder();
        // Capacity 1 matches the single element added on the next line; the list can still grow if
        // more are added.
        ArrayList arrayList = new ArrayList(1);
        ((Collection) arrayList).add(startupContext.getValue("proxykey38"));
        // control takes a List, so the single value is wrapped rather than passed alone.
        blockingOperationRecorder.control((java.util.List) arrayList);
    }

    public Object[] $quarkus$createArray() {
        Object[] array = new Object[0];
        return array;
    }
}
