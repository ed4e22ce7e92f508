package pro.brilano.inference.api.instance;

/** Whether the process of an instance is alive. */
public enum InstanceState {
    /** Its process is alive. */
    RUNNING,
    /** Its process has ended, asked to or not; a relaunch may still be counting down. */
    EXITED
}
