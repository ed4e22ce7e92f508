/*
 * Keeps one lazily created handle per bean for a fixed set of 23 beans. Each handle sits in its
 * own volatile field and has its own lock. computeIfAbsent, getIfPresent and remove switch on the
 * bean identifier string to pick a slot index, then hand off to that slot's ch method, a plain
 * field read, or its rh method. Creation and removal in a slot both take the same per-slot
 * ReentrantLock, which the slot's lazyLock method creates on first need with a compare-and-set, so
 * the two never interleave. getAllPresent and removeEach walk all 23 slots in index order, and an
 * identifier outside the switch raises IllegalArgumentException.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.impl.ContextInstances;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Implements ContextInstances with 23 fixed slots numbered 0 to 22. Each slot N owns
 * instanceHandleN, lockN and LOCKN_UPDATER, and only chN, rhN and the bulk methods touch them. The
 * mapping from identifier to slot number is not sequential. When a slot is added or moved, the
 * switches in computeIfAbsent, getIfPresent and remove must all be edited together, or one lookup
 * would reach a different slot from the others.
 */
public class Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances implements ContextInstances {

    /**
     * Slot 0's handle, where null means absent. It is volatile so the unlocked fast path in ch0
     * and the reads in getIfPresent and getAllPresent see a handle fully published by the thread
     * that stored it under lock0.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle0;
    /**
     * Slot 0's lock stays null until the first ch0 or rh0 that needs it. lazyLock0 installs it
     * once and nothing ever resets it to null, so every later caller locks the same object.
     */
    private volatile Lock lock0;
    /**
     * Field updater that lets lazyLock0 compare-and-set lock0 atomically while lock0 stays a plain
     * volatile field. The string names the field reflectively, so renaming lock0 without changing
     * it makes class initialization fail.
     */
    private static final AtomicReferenceFieldUpdater LOCK0_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class,
            "lock0");
    /**
     * Slot 1 follows the same rules as slot 0: a nullable volatile handle, a lock created on
     * demand, and an updater used only by lazyLock1.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle1;
    private volatile Lock lock1;
    private static final AtomicReferenceFieldUpdater LOCK1_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class,
            "lock1");
    /**
     * Slot 2 is written only by ch2 and rh2 under lock2; getIfPresent and getAllPresent read it
     * without locking.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle2;
    private volatile Lock lock2;
    private static final AtomicReferenceFieldUpdater LOCK2_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class,
            "lock2");
    /**
     * Slot 3 has the same layout as slot 0, and its lock is installed by lazyLock3 through
     * LOCK3_UPDATER.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle3;
    private volatile Lock lock3;
    private static final AtomicReferenceFieldUpdater LOCK3_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class,
            "lock3");
    /**
     * Slot 4 is reached by the first case in each identifier switch, although its index is 4, not
     * 0.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle4;
    private volatile Lock lock4;
    private static final AtomicReferenceFieldUpdater LOCK4_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class,
            "lock4");
    /**
     * Slot 5's handle and lock; the lock persists once created, even after rh5 empties the handle.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle5;
    private volatile Lock lock5;
    private static final AtomicReferenceFieldUpdater LOCK5_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class,
            "lock5");
    /**
     * Slot 6 holds a handle only between a successful ch6 and the next rh6 or removeEach.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle6;
    private volatile Lock lock6;
    private static final AtomicReferenceFieldUpdater LOCK6_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class,
            "lock6");
    /**
     * Slot 7 keeps the same contract: null handle means empty, and lock7 is created at most once
     * by compare-and-set.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle7;
    private volatile Lock lock7;
    private static final AtomicReferenceFieldUpdater LOCK7_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class,
            "lock7");
    /**
     * Slot 8's fields are touched under lock8 for writes and read without it for lookups.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle8;
    private volatile Lock lock8;
    private static final AtomicReferenceFieldUpdater LOCK8_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class,
            "lock8");
    /**
     * Slot 9 has the same three-field layout as slot 0; LOCK9_UPDATER must name the lock9 field
     * exactly.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle9;
    private volatile Lock lock9;
    private static final AtomicReferenceFieldUpdater LOCK9_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class,
            "lock9");
    /**
     * Slot 10 is the first slot whose updater declaration wraps before the Lock.class argument;
     * the fields themselves follow the slot 0 rules.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle10;
    private volatile Lock lock10;
    private static final AtomicReferenceFieldUpdater LOCK10_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class,
            Lock.class, "lock10");
    /**
     * Slot 11's handle is stored by ch11 and cleared by rh11, each holding lock11.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle11;
    private volatile Lock lock11;
    private static final AtomicReferenceFieldUpdater LOCK11_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class,
            Lock.class, "lock11");
    /**
     * Slot 12 keeps a nullable volatile handle and a lazily installed reentrant lock.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle12;
    private volatile Lock lock12;
    private static final AtomicReferenceFieldUpdater LOCK12_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class,
            Lock.class, "lock12");
    /**
     * Slot 13 is created on demand through ch13 and emptied through rh13 or removeEach.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle13;
    private volatile Lock lock13;
    private static final AtomicReferenceFieldUpdater LOCK13_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class,
            Lock.class, "lock13");
    /**
     * Slot 14 is reached by the second case in each identifier switch.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle14;
    private volatile Lock lock14;
    private static final AtomicReferenceFieldUpdater LOCK14_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class,
            Lock.class, "lock14");
    /**
     * Slot 15's lock is installed only through LOCK15_UPDATER's compare-and-set in lazyLock15.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle15;
    private volatile Lock lock15;
    private static final AtomicReferenceFieldUpdater LOCK15_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class,
            Lock.class, "lock15");
    /**
     * Slot 16 follows the slot 0 rules; its handle is visible to unlocked readers because the
     * field is volatile.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle16;
    private volatile Lock lock16;
    private static final AtomicReferenceFieldUpdater LOCK16_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class,
            Lock.class, "lock16");
    /**
     * Slot 17 has the same handle, lock and updater trio as the other slots.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle17;
    private volatile Lock lock17;
    private static final AtomicReferenceFieldUpdater LOCK17_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class,
            Lock.class, "lock17");
    /**
     * Slot 18's handle may be read by getAllPresent at any moment without waiting for lock18.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle18;
    private volatile Lock lock18;
    private static final AtomicReferenceFieldUpdater LOCK18_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class,
            Lock.class, "lock18");
    /**
     * Slot 19 is written only under lock19, by ch19 when storing and rh19 when clearing.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle19;
    private volatile Lock lock19;
    private static final AtomicReferenceFieldUpdater LOCK19_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class,
            Lock.class, "lock19");
    /**
     * Slot 20's lock, once installed, is shared by every later ch20 and rh20 call.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle20;
    private volatile Lock lock20;
    private static final AtomicReferenceFieldUpdater LOCK20_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class,
            Lock.class, "lock20");
    /**
     * Slot 21 keeps the same layout; the updater's field name string must stay "lock21".
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle21;
    private volatile Lock lock21;
    private static final AtomicReferenceFieldUpdater LOCK21_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class,
            Lock.class, "lock21");
    /**
     * Slot 22 is the last slot, index 22. getAllPresent and removeEach list slots explicitly up to
     * here, so a new slot 23 would need lines added in both.
     */
    private volatile io.quarkus.arc.ContextInstanceHandle instanceHandle22;
    private volatile Lock lock22;
    private static final AtomicReferenceFieldUpdater LOCK22_UPDATER = AtomicReferenceFieldUpdater.newUpdater(io.quarkus.arc.generator.Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class,
            Lock.class, "lock22");

    /**
     * Returns slot 0's lock, creating it on first use without blocking. A thread that finds lock0
     * null builds a ReentrantLock and tries to install it with compare-and-set. If two threads
     * race, only one CAS succeeds, and the loser discards its own lock and returns the one the
     * winner stored, so both end up locking the same object.
     */
    private Lock lazyLock0() {
        // Fast path: once installed the lock never changes, so a non-null read can be returned
        // directly.
        Lock ret = lock0;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK0_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        // The CAS failed, which means another thread installed a lock after our read. Rereading
        // the volatile field returns that lock, and it cannot be null here since nothing resets
        // it.
        return lock0;
    }

    /**
     * Lock for slot 1, shared by ch1 and rh1, using the same single-winner compare-and-set as
     * lazyLock0.
     */
    private Lock lazyLock1() {
        Lock ret = lock1;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK1_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock1;
    }

    /**
     * Lock for slot 2; a thread that loses the CAS race returns lock2 as stored by the winner.
     */
    private Lock lazyLock2() {
        Lock ret = lock2;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK2_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock2;
    }

    /**
     * Lock for slot 3, created at most once per instance and never replaced.
     */
    private Lock lazyLock3() {
        Lock ret = lock3;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK3_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock3;
    }

    /**
     * Lock for slot 4, used by ch4 and rh4 so that creation and removal of that handle are
     * serialized.
     */
    private Lock lazyLock4() {
        Lock ret = lock4;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK4_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock4;
    }

    /**
     * Lock for slot 5; the unlocked read returns early on every call after the first install.
     */
    private Lock lazyLock5() {
        Lock ret = lock5;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK5_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock5;
    }

    /**
     * Lock for slot 6, installed through LOCK6_UPDATER so concurrent first callers agree on one
     * object.
     */
    private Lock lazyLock6() {
        Lock ret = lock6;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK6_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock6;
    }

    /**
     * Lock for slot 7; a freshly built ReentrantLock is simply dropped when the CAS fails.
     */
    private Lock lazyLock7() {
        Lock ret = lock7;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK7_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock7;
    }

    /**
     * Lock for slot 8, with the same creation scheme as lazyLock0.
     */
    private Lock lazyLock8() {
        Lock ret = lock8;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK8_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock8;
    }

    /**
     * Lock for slot 9; callers must lock and unlock the returned object themselves.
     */
    private Lock lazyLock9() {
        Lock ret = lock9;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK9_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock9;
    }

    /**
     * Lock for slot 10, shared by ch10 and rh10.
     */
    private Lock lazyLock10() {
        Lock ret = lock10;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK10_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock10;
    }

    /**
     * Lock for slot 11; after the first successful CAS every caller gets the same instance.
     */
    private Lock lazyLock11() {
        Lock ret = lock11;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK11_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock11;
    }

    /**
     * Lock for slot 12, created lazily so that slots never used never allocate a lock.
     */
    private Lock lazyLock12() {
        Lock ret = lock12;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK12_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock12;
    }

    /**
     * Lock for slot 13, with the same race handling as lazyLock0.
     */
    private Lock lazyLock13() {
        Lock ret = lock13;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK13_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock13;
    }

    /**
     * Lock for slot 14; the final reread covers a competing thread that installed first.
     */
    private Lock lazyLock14() {
        Lock ret = lock14;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK14_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock14;
    }

    /**
     * Lock for slot 15, used only by ch15 and rh15.
     */
    private Lock lazyLock15() {
        Lock ret = lock15;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK15_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock15;
    }

    /**
     * Lock for slot 16, installed once through LOCK16_UPDATER.
     */
    private Lock lazyLock16() {
        Lock ret = lock16;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK16_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock16;
    }

    /**
     * Lock for slot 17; it is never reset, even when the handle is removed.
     */
    private Lock lazyLock17() {
        Lock ret = lock17;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK17_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock17;
    }

    /**
     * Lock for slot 18, with the same compare-and-set scheme as the other slots.
     */
    private Lock lazyLock18() {
        Lock ret = lock18;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK18_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock18;
    }

    /**
     * Lock for slot 19, shared by creation and removal of that handle.
     */
    private Lock lazyLock19() {
        Lock ret = lock19;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK19_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock19;
    }

    /**
     * Lock for slot 20; the loser of a creation race returns lock20 rather than its own lock.
     */
    private Lock lazyLock20() {
        Lock ret = lock20;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK20_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock20;
    }

    /**
     * Lock for slot 21, created lazily and kept for the instance's lifetime.
     */
    private Lock lazyLock21() {
        Lock ret = lock21;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK21_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock21;
    }

    /**
     * Lock for slot 22, the last slot, with the same scheme as lazyLock0.
     */
    private Lock lazyLock22() {
        Lock ret = lock22;
        if (ret != null) {
            return ret;
        }
        ret = new ReentrantLock();
        if (LOCK22_UPDATER.compareAndSet(this, null, ret)) {
            return ret;
        }
        return lock22;
    }

    /**
     * Double-checked creation for slot 0: returns the stored handle, or calls supplier once under
     * lock0 and stores the result. Example: two threads call ch0 on an empty slot at the same time
     * and both miss at the first read. One gets the lock and runs supplier, while the other waits,
     * then sees the stored handle at the second read and returns it without calling supplier.
     */
    public io.quarkus.arc.ContextInstanceHandle ch0(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle0;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock0();
        lock.lock();
        try {
            // This second check under the lock stops a waiting thread from calling supplier again
            // after the first thread has stored a handle.
            ret = instanceHandle0;
            if (ret != null) {
                return ret;
            }
            // The cast throws ClassCastException if supplier returns something other than a
            // handle. If supplier throws, nothing is stored, finally still unlocks, and the next
            // call tries again. A null result leaves the slot empty, so supplier runs again on the
            // next call.
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle0 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 1's get-or-create, called by computeIfAbsent. It uses the same double-checked locking
     * as ch0 with lock1.
     */
    public io.quarkus.arc.ContextInstanceHandle ch1(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle1;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock1();
        lock.lock();
        try {
            ret = instanceHandle1;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle1 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 2's get-or-create; supplier runs at most once while a non-null handle stays stored.
     */
    public io.quarkus.arc.ContextInstanceHandle ch2(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle2;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock2();
        lock.lock();
        try {
            ret = instanceHandle2;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle2 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 3's get-or-create; a thread that waited on lock3 returns the handle stored by the
     * thread before it.
     */
    public io.quarkus.arc.ContextInstanceHandle ch3(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle3;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock3();
        lock.lock();
        try {
            ret = instanceHandle3;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle3 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 4's get-or-create, reached from the first case of computeIfAbsent's switch.
     */
    public io.quarkus.arc.ContextInstanceHandle ch4(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle4;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock4();
        lock.lock();
        try {
            ret = instanceHandle4;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle4 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 5's get-or-create; if supplier throws, instanceHandle5 stays null and lock5 is
     * released.
     */
    public io.quarkus.arc.ContextInstanceHandle ch5(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle5;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock5();
        lock.lock();
        try {
            ret = instanceHandle5;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle5 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 6's get-or-create, following the same fast-path read and locked recheck as ch0.
     */
    public io.quarkus.arc.ContextInstanceHandle ch6(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle6;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock6();
        lock.lock();
        try {
            ret = instanceHandle6;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle6 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 7's get-or-create; rh7 waits on the same lock while supplier runs.
     */
    public io.quarkus.arc.ContextInstanceHandle ch7(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle7;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock7();
        lock.lock();
        try {
            ret = instanceHandle7;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle7 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 8's get-or-create; once the handle is stored, later calls never lock.
     */
    public io.quarkus.arc.ContextInstanceHandle ch8(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle8;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock8();
        lock.lock();
        try {
            ret = instanceHandle8;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle8 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 9's get-or-create; a null from supplier is returned and leaves the slot empty.
     */
    public io.quarkus.arc.ContextInstanceHandle ch9(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle9;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock9();
        lock.lock();
        try {
            ret = instanceHandle9;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle9 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 10's get-or-create, with lock10 created on the first miss.
     */
    public io.quarkus.arc.ContextInstanceHandle ch10(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle10;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock10();
        lock.lock();
        try {
            ret = instanceHandle10;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle10 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 11's get-or-create, using the same double-checked pattern as ch0.
     */
    public io.quarkus.arc.ContextInstanceHandle ch11(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle11;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock11();
        lock.lock();
        try {
            ret = instanceHandle11;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle11 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 12's get-or-create; supplier is invoked only while lock12 is held.
     */
    public io.quarkus.arc.ContextInstanceHandle ch12(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle12;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock12();
        lock.lock();
        try {
            ret = instanceHandle12;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle12 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 13's get-or-create, which becomes a single volatile read once the handle is stored.
     */
    public io.quarkus.arc.ContextInstanceHandle ch13(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle13;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock13();
        lock.lock();
        try {
            ret = instanceHandle13;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle13 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 14's get-or-create, reached from the second case of computeIfAbsent.
     */
    public io.quarkus.arc.ContextInstanceHandle ch14(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle14;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock14();
        lock.lock();
        try {
            ret = instanceHandle14;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle14 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 15's get-or-create; the recheck under lock15 prevents a second supplier call.
     */
    public io.quarkus.arc.ContextInstanceHandle ch15(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle15;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock15();
        lock.lock();
        try {
            ret = instanceHandle15;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle15 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 16's get-or-create, following the same rules as ch0.
     */
    public io.quarkus.arc.ContextInstanceHandle ch16(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle16;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock16();
        lock.lock();
        try {
            ret = instanceHandle16;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle16 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 17's get-or-create; after rh17 clears the slot, the next call creates a new handle.
     */
    public io.quarkus.arc.ContextInstanceHandle ch17(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle17;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock17();
        lock.lock();
        try {
            ret = instanceHandle17;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle17 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 18's get-or-create, serialized against rh18 by lock18.
     */
    public io.quarkus.arc.ContextInstanceHandle ch18(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle18;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock18();
        lock.lock();
        try {
            ret = instanceHandle18;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle18 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 19's get-or-create; the ClassCastException and null-result rules of ch0 apply here too.
     */
    public io.quarkus.arc.ContextInstanceHandle ch19(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle19;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock19();
        lock.lock();
        try {
            ret = instanceHandle19;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle19 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 20's get-or-create with lazily created lock20.
     */
    public io.quarkus.arc.ContextInstanceHandle ch20(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle20;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock20();
        lock.lock();
        try {
            ret = instanceHandle20;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle20 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 21's get-or-create; the finally block releases lock21 on every path.
     */
    public io.quarkus.arc.ContextInstanceHandle ch21(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle21;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock21();
        lock.lock();
        try {
            ret = instanceHandle21;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle21 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 22's get-or-create for the last slot, using the same double-checked locking as ch0.
     */
    public io.quarkus.arc.ContextInstanceHandle ch22(Supplier supplier) {
        io.quarkus.arc.ContextInstanceHandle ret = instanceHandle22;
        if (ret != null) {
            return ret;
        }
        Lock lock = lazyLock22();
        lock.lock();
        try {
            ret = instanceHandle22;
            if (ret != null) {
                return ret;
            }
            ret = (io.quarkus.arc.ContextInstanceHandle) supplier.get();
            instanceHandle22 = ret;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Maps beanIdentifier to its slot and returns that slot's handle, creating it through supplier
     * if absent. Each of the 23 identifiers names a distinct slot, and the mapping matches
     * getIfPresent and remove. Example: the first case routes to ch4, which returns
     * instanceHandle4 if set or else runs supplier under lock4. A null beanIdentifier makes the
     * string switch throw NullPointerException.
     */
    @Override
    public io.quarkus.arc.ContextInstanceHandle computeIfAbsent(String beanIdentifier, Supplier supplier) {
        switch (beanIdentifier) {
            case "BAhWeQjj1RlVmIbReuQ7qDhSrp8":
                return ch4(supplier);
            case "eVrN6GxVHfKS57wQZHuxFwe8v3Y":
                return ch14(supplier);
            case "DaQ6PFKxjTjiQ7xOSqn1FNG6bSE":
                return ch6(supplier);
            case "hHkvlriVgWNqyoqIfm-YMVHlxSU":
                return ch17(supplier);
            case "GmZEhoO7TWfgjaVOAj3fHO9IsnA":
                return ch8(supplier);
            case "_xcX7uOREhEmP_sqA6ZnkKwROAU":
                return ch12(supplier);
            case "F0ByTpjVoyX-Pq-LwYAILfxf2U4":
                return ch7(supplier);
            case "iZGYwDBf1UldOm0SA3hiOVDTbQo":
                return ch19(supplier);
            case "g65CBS6A1xG3bDK3ty82ropUokQ":
                return ch15(supplier);
            case "2ylReRblWaX47oit7wRT8_8WKvU":
                return ch1(supplier);
            case "iRB9ZOcG8-sedVJDeDWu88sS7aI":
                return ch18(supplier);
            case "oz8D_qfnzk5dVa6AsXeYV6ZYdfE":
                return ch21(supplier);
            case "0wi88W9XZ3x1f4JVI9ZRjPmtA1I":
                return ch0(supplier);
            case "6qEDFBbmBnef8H-wC9OfhSbKbf8":
                return ch2(supplier);
            case "VBbjw_yjsMPXttM4T157fk4nu_U":
                return ch10(supplier);
            case "Bhep1a4RWWpVKIjn6czt9tEqaCc":
                return ch5(supplier);
            case "H0LuSTKkmkjPfYju6THJDeJGz0U":
                return ch9(supplier);
            case "gmyqV93mUg5WCi_UpW1BAWWsCFE":
                return ch16(supplier);
            case "A5MXmZq84WpdGDzwXrBfMdDdilc":
                return ch3(supplier);
            case "nKAGUlJwjyfauHACE2Jo9FTAIRs":
                return ch20(supplier);
            case "WDpeBxED5Z16J50xZJ_B4i5WINI":
                return ch11(supplier);
            case "eEH1m8_gjWPFGAKhO4A_dNi681o":
                return ch13(supplier);
            case "xCLCDU8snsCILE1gjeVwq51pNh8":
                return ch22(supplier);
        }
        // Reached only for an identifier outside the 23 cases; no slot or lock is touched and
        // supplier is not called.
        throw new IllegalArgumentException("Unknown bean identifier");
    }

    /**
     * Returns the slot's current handle with one volatile read and no lock, or null if the slot is
     * empty. It never calls a supplier or creates a lock. Because it does not lock, a concurrent
     * ch call for the same slot may still be running its supplier, and this method returns null
     * meanwhile.
     */
    @Override
    public io.quarkus.arc.ContextInstanceHandle getIfPresent(String beanIdentifier) {
        switch (beanIdentifier) {
            case "BAhWeQjj1RlVmIbReuQ7qDhSrp8":
                return instanceHandle4;
            case "eVrN6GxVHfKS57wQZHuxFwe8v3Y":
                return instanceHandle14;
            case "DaQ6PFKxjTjiQ7xOSqn1FNG6bSE":
                return instanceHandle6;
            case "hHkvlriVgWNqyoqIfm-YMVHlxSU":
                return instanceHandle17;
            case "GmZEhoO7TWfgjaVOAj3fHO9IsnA":
                return instanceHandle8;
            case "_xcX7uOREhEmP_sqA6ZnkKwROAU":
                return instanceHandle12;
            case "F0ByTpjVoyX-Pq-LwYAILfxf2U4":
                return instanceHandle7;
            case "iZGYwDBf1UldOm0SA3hiOVDTbQo":
                return instanceHandle19;
            case "g65CBS6A1xG3bDK3ty82ropUokQ":
                return instanceHandle15;
            case "2ylReRblWaX47oit7wRT8_8WKvU":
                return instanceHandle1;
            case "iRB9ZOcG8-sedVJDeDWu88sS7aI":
                return instanceHandle18;
            case "oz8D_qfnzk5dVa6AsXeYV6ZYdfE":
                return instanceHandle21;
            case "0wi88W9XZ3x1f4JVI9ZRjPmtA1I":
                return instanceHandle0;
            case "6qEDFBbmBnef8H-wC9OfhSbKbf8":
                return instanceHandle2;
            case "VBbjw_yjsMPXttM4T157fk4nu_U":
                return instanceHandle10;
            case "Bhep1a4RWWpVKIjn6czt9tEqaCc":
                return instanceHandle5;
            case "H0LuSTKkmkjPfYju6THJDeJGz0U":
                return instanceHandle9;
            case "gmyqV93mUg5WCi_UpW1BAWWsCFE":
                return instanceHandle16;
            case "A5MXmZq84WpdGDzwXrBfMdDdilc":
                return instanceHandle3;
            case "nKAGUlJwjyfauHACE2Jo9FTAIRs":
                return instanceHandle20;
            case "WDpeBxED5Z16J50xZJ_B4i5WINI":
                return instanceHandle11;
            case "eEH1m8_gjWPFGAKhO4A_dNi681o":
                return instanceHandle13;
            case "xCLCDU8snsCILE1gjeVwq51pNh8":
                return instanceHandle22;
        }
        // Unknown identifiers throw instead of returning null, so a null result from this method
        // means a known slot that is currently empty.
        throw new IllegalArgumentException("Unknown bean identifier");
    }

    /**
     * Collects every non-null handle into a new HashSet, so an empty context yields an empty set,
     * never null. No lock is taken, so the result is built from separate per-slot reads. A handle
     * created or removed while the fields are being read may or may not appear.
     */
    @Override
    public Set getAllPresent() {
        // Each volatile field is read exactly once into a local, so the null check and the add
        // below see the same value even if another thread clears the slot in between.
        io.quarkus.arc.ContextInstanceHandle handle0 = instanceHandle0;
        io.quarkus.arc.ContextInstanceHandle handle1 = instanceHandle1;
        io.quarkus.arc.ContextInstanceHandle handle2 = instanceHandle2;
        io.quarkus.arc.ContextInstanceHandle handle3 = instanceHandle3;
        io.quarkus.arc.ContextInstanceHandle handle4 = instanceHandle4;
        io.quarkus.arc.ContextInstanceHandle handle5 = instanceHandle5;
        io.quarkus.arc.ContextInstanceHandle handle6 = instanceHandle6;
        io.quarkus.arc.ContextInstanceHandle handle7 = instanceHandle7;
        io.quarkus.arc.ContextInstanceHandle handle8 = instanceHandle8;
        io.quarkus.arc.ContextInstanceHandle handle9 = instanceHandle9;
        io.quarkus.arc.ContextInstanceHandle handle10 = instanceHandle10;
        io.quarkus.arc.ContextInstanceHandle handle11 = instanceHandle11;
        io.quarkus.arc.ContextInstanceHandle handle12 = instanceHandle12;
        io.quarkus.arc.ContextInstanceHandle handle13 = instanceHandle13;
        io.quarkus.arc.ContextInstanceHandle handle14 = instanceHandle14;
        io.quarkus.arc.ContextInstanceHandle handle15 = instanceHandle15;
        io.quarkus.arc.ContextInstanceHandle handle16 = instanceHandle16;
        io.quarkus.arc.ContextInstanceHandle handle17 = instanceHandle17;
        io.quarkus.arc.ContextInstanceHandle handle18 = instanceHandle18;
        io.quarkus.arc.ContextInstanceHandle handle19 = instanceHandle19;
        io.quarkus.arc.ContextInstanceHandle handle20 = instanceHandle20;
        io.quarkus.arc.ContextInstanceHandle handle21 = instanceHandle21;
        io.quarkus.arc.ContextInstanceHandle handle22 = instanceHandle22;
        // A fresh mutable set on every call; changing it does not change the slots.
        java.util.Set set = new java.util.HashSet<>();
        if (handle0 != null) {
            set.add(handle0);
        }
        if (handle1 != null) {
            set.add(handle1);
        }
        if (handle2 != null) {
            set.add(handle2);
        }
        if (handle3 != null) {
            set.add(handle3);
        }
        if (handle4 != null) {
            set.add(handle4);
        }
        if (handle5 != null) {
            set.add(handle5);
        }
        if (handle6 != null) {
            set.add(handle6);
        }
        if (handle7 != null) {
            set.add(handle7);
        }
        if (handle8 != null) {
            set.add(handle8);
        }
        if (handle9 != null) {
            set.add(handle9);
        }
        if (handle10 != null) {
            set.add(handle10);
        }
        if (handle11 != null) {
            set.add(handle11);
        }
        if (handle12 != null) {
            set.add(handle12);
        }
        if (handle13 != null) {
            set.add(handle13);
        }
        if (handle14 != null) {
            set.add(handle14);
        }
        if (handle15 != null) {
            set.add(handle15);
        }
        if (handle16 != null) {
            set.add(handle16);
        }
        if (handle17 != null) {
            set.add(handle17);
        }
        if (handle18 != null) {
            set.add(handle18);
        }
        if (handle19 != null) {
            set.add(handle19);
        }
        if (handle20 != null) {
            set.add(handle20);
        }
        if (handle21 != null) {
            set.add(handle21);
        }
        if (handle22 != null) {
            set.add(handle22);
        }
        // The set holds one entry per slot found occupied. Example: if only slots 0 and 22 held
        // handles when read, handle0 and handle22 are added and the rest are skipped.
        return set;
    }

    /**
     * Clears slot 0 and returns the handle that was there, or null if it was empty. The handle is
     * handed back to the caller and nothing else is done with it here.
     */
    public io.quarkus.arc.ContextInstanceHandle rh0() {
        // Unlocked early exit for an empty slot, which also avoids creating lock0 only to remove
        // nothing.
        if (instanceHandle0 == null) {
            return null;
        }
        // Removal takes the same lock as ch0, so it cannot clear the slot while ch0 is between its
        // recheck and storing a new handle.
        Lock lock = lazyLock0();
        lock.lock();
        try {
            // Reread under the lock because another remover may have cleared the slot after the
            // check above, in which case this returns null.
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle0;
            // After clearing, the next ch0 call sees null and runs its supplier again.
            instanceHandle0 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 1's removal: returns and clears instanceHandle1 under lock1, or returns null at once if
     * the slot is empty.
     */
    public io.quarkus.arc.ContextInstanceHandle rh1() {
        if (instanceHandle1 == null) {
            return null;
        }
        Lock lock = lazyLock1();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle1;
            instanceHandle1 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 2's removal; waits for any ch2 supplier call in progress before clearing.
     */
    public io.quarkus.arc.ContextInstanceHandle rh2() {
        if (instanceHandle2 == null) {
            return null;
        }
        Lock lock = lazyLock2();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle2;
            instanceHandle2 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 3's removal, following the same check, lock, read and clear steps as rh0.
     */
    public io.quarkus.arc.ContextInstanceHandle rh3() {
        if (instanceHandle3 == null) {
            return null;
        }
        Lock lock = lazyLock3();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle3;
            instanceHandle3 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 4's removal, reached from the first case of remove's switch.
     */
    public io.quarkus.arc.ContextInstanceHandle rh4() {
        if (instanceHandle4 == null) {
            return null;
        }
        Lock lock = lazyLock4();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle4;
            instanceHandle4 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 5's removal; the returned handle is no longer stored here.
     */
    public io.quarkus.arc.ContextInstanceHandle rh5() {
        if (instanceHandle5 == null) {
            return null;
        }
        Lock lock = lazyLock5();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle5;
            instanceHandle5 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 6's removal; a concurrent rh6 that cleared first makes this one return null.
     */
    public io.quarkus.arc.ContextInstanceHandle rh6() {
        if (instanceHandle6 == null) {
            return null;
        }
        Lock lock = lazyLock6();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle6;
            instanceHandle6 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 7's removal, which skips creating lock7 when the slot is already empty.
     */
    public io.quarkus.arc.ContextInstanceHandle rh7() {
        if (instanceHandle7 == null) {
            return null;
        }
        Lock lock = lazyLock7();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle7;
            instanceHandle7 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 8's removal under lock8, so it does not interleave with ch8.
     */
    public io.quarkus.arc.ContextInstanceHandle rh8() {
        if (instanceHandle8 == null) {
            return null;
        }
        Lock lock = lazyLock8();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle8;
            instanceHandle8 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 9's removal; the next ch9 call creates a new handle.
     */
    public io.quarkus.arc.ContextInstanceHandle rh9() {
        if (instanceHandle9 == null) {
            return null;
        }
        Lock lock = lazyLock9();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle9;
            instanceHandle9 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 10's removal, with the same steps as rh0.
     */
    public io.quarkus.arc.ContextInstanceHandle rh10() {
        if (instanceHandle10 == null) {
            return null;
        }
        Lock lock = lazyLock10();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle10;
            instanceHandle10 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 11's removal; the read and the clear happen together while lock11 is held.
     */
    public io.quarkus.arc.ContextInstanceHandle rh11() {
        if (instanceHandle11 == null) {
            return null;
        }
        Lock lock = lazyLock11();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle11;
            instanceHandle11 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 12's removal; an empty slot returns null without locking.
     */
    public io.quarkus.arc.ContextInstanceHandle rh12() {
        if (instanceHandle12 == null) {
            return null;
        }
        Lock lock = lazyLock12();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle12;
            instanceHandle12 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 13's removal, serialized against creation through lock13.
     */
    public io.quarkus.arc.ContextInstanceHandle rh13() {
        if (instanceHandle13 == null) {
            return null;
        }
        Lock lock = lazyLock13();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle13;
            instanceHandle13 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 14's removal, reached from the second case of remove.
     */
    public io.quarkus.arc.ContextInstanceHandle rh14() {
        if (instanceHandle14 == null) {
            return null;
        }
        Lock lock = lazyLock14();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle14;
            instanceHandle14 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 15's removal; the caller receives the handle that was stored.
     */
    public io.quarkus.arc.ContextInstanceHandle rh15() {
        if (instanceHandle15 == null) {
            return null;
        }
        Lock lock = lazyLock15();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle15;
            instanceHandle15 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 16's removal, with the same unlocked check and locked reread as rh0.
     */
    public io.quarkus.arc.ContextInstanceHandle rh16() {
        if (instanceHandle16 == null) {
            return null;
        }
        Lock lock = lazyLock16();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle16;
            instanceHandle16 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 17's removal; lock17 itself stays installed afterwards.
     */
    public io.quarkus.arc.ContextInstanceHandle rh17() {
        if (instanceHandle17 == null) {
            return null;
        }
        Lock lock = lazyLock17();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle17;
            instanceHandle17 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 18's removal, which waits if ch18 holds lock18.
     */
    public io.quarkus.arc.ContextInstanceHandle rh18() {
        if (instanceHandle18 == null) {
            return null;
        }
        Lock lock = lazyLock18();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle18;
            instanceHandle18 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 19's removal; it returns null if another thread emptied the slot first.
     */
    public io.quarkus.arc.ContextInstanceHandle rh19() {
        if (instanceHandle19 == null) {
            return null;
        }
        Lock lock = lazyLock19();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle19;
            instanceHandle19 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 20's removal under lock20.
     */
    public io.quarkus.arc.ContextInstanceHandle rh20() {
        if (instanceHandle20 == null) {
            return null;
        }
        Lock lock = lazyLock20();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle20;
            instanceHandle20 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 21's removal, with the same steps as rh0.
     */
    public io.quarkus.arc.ContextInstanceHandle rh21() {
        if (instanceHandle21 == null) {
            return null;
        }
        Lock lock = lazyLock21();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle21;
            instanceHandle21 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Slot 22's removal for the last slot, also called last by removeEach.
     */
    public io.quarkus.arc.ContextInstanceHandle rh22() {
        if (instanceHandle22 == null) {
            return null;
        }
        Lock lock = lazyLock22();
        lock.lock();
        try {
            io.quarkus.arc.ContextInstanceHandle ret = instanceHandle22;
            instanceHandle22 = null;
            return ret;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Routes beanIdentifier to the matching rh method and returns the removed handle, or null when
     * that slot was already empty. Its identifier-to-slot mapping matches computeIfAbsent and
     * getIfPresent, so the identifier used to create a handle is the one that removes it.
     */
    @Override
    public io.quarkus.arc.ContextInstanceHandle remove(String beanIdentifier) {
        switch (beanIdentifier) {
            case "BAhWeQjj1RlVmIbReuQ7qDhSrp8":
                return rh4();
            case "eVrN6GxVHfKS57wQZHuxFwe8v3Y":
                return rh14();
            case "DaQ6PFKxjTjiQ7xOSqn1FNG6bSE":
                return rh6();
            case "hHkvlriVgWNqyoqIfm-YMVHlxSU":
                return rh17();
            case "GmZEhoO7TWfgjaVOAj3fHO9IsnA":
                return rh8();
            case "_xcX7uOREhEmP_sqA6ZnkKwROAU":
                return rh12();
            case "F0ByTpjVoyX-Pq-LwYAILfxf2U4":
                return rh7();
            case "iZGYwDBf1UldOm0SA3hiOVDTbQo":
                return rh19();
            case "g65CBS6A1xG3bDK3ty82ropUokQ":
                return rh15();
            case "2ylReRblWaX47oit7wRT8_8WKvU":
                return rh1();
            case "iRB9ZOcG8-sedVJDeDWu88sS7aI":
                return rh18();
            case "oz8D_qfnzk5dVa6AsXeYV6ZYdfE":
                return rh21();
            case "0wi88W9XZ3x1f4JVI9ZRjPmtA1I":
                return rh0();
            case "6qEDFBbmBnef8H-wC9OfhSbKbf8":
                return rh2();
            case "VBbjw_yjsMPXttM4T157fk4nu_U":
                return rh10();
            case "Bhep1a4RWWpVKIjn6czt9tEqaCc":
                return rh5();
            case "H0LuSTKkmkjPfYju6THJDeJGz0U":
                return rh9();
            case "gmyqV93mUg5WCi_UpW1BAWWsCFE":
                return rh16();
            case "A5MXmZq84WpdGDzwXrBfMdDdilc":
                return rh3();
            case "nKAGUlJwjyfauHACE2Jo9FTAIRs":
                return rh20();
            case "WDpeBxED5Z16J50xZJ_B4i5WINI":
                return rh11();
            case "eEH1m8_gjWPFGAKhO4A_dNi681o":
                return rh13();
            case "xCLCDU8snsCILE1gjeVwq51pNh8":
                return rh22();
        }
        // As in the lookups, an unknown identifier throws and leaves every slot unchanged.
        throw new IllegalArgumentException("Unknown bean identifier");
    }

    /**
     * Empties all 23 slots, then passes each removed handle to action in slot order 0 to 22,
     * skipping empty slots. Each slot is cleared under its own lock, one slot at a time, so the
     * sweep is not atomic across slots. A ch call on a slot that was already swept can store a new
     * handle, which stays in place and is not passed to action.
     */
    @Override
    public void removeEach(Consumer action) {
        // Take every handle out under its own lock before notifying the consumer
        io.quarkus.arc.ContextInstanceHandle handle0 = rh0();
        io.quarkus.arc.ContextInstanceHandle handle1 = rh1();
        io.quarkus.arc.ContextInstanceHandle handle2 = rh2();
        io.quarkus.arc.ContextInstanceHandle handle3 = rh3();
        io.quarkus.arc.ContextInstanceHandle handle4 = rh4();
        io.quarkus.arc.ContextInstanceHandle handle5 = rh5();
        io.quarkus.arc.ContextInstanceHandle handle6 = rh6();
        io.quarkus.arc.ContextInstanceHandle handle7 = rh7();
        io.quarkus.arc.ContextInstanceHandle handle8 = rh8();
        io.quarkus.arc.ContextInstanceHandle handle9 = rh9();
        io.quarkus.arc.ContextInstanceHandle handle10 = rh10();
        io.quarkus.arc.ContextInstanceHandle handle11 = rh11();
        io.quarkus.arc.ContextInstanceHandle handle12 = rh12();
        io.quarkus.arc.ContextInstanceHandle handle13 = rh13();
        io.quarkus.arc.ContextInstanceHandle handle14 = rh14();
        io.quarkus.arc.ContextInstanceHandle handle15 = rh15();
        io.quarkus.arc.ContextInstanceHandle handle16 = rh16();
        io.quarkus.arc.ContextInstanceHandle handle17 = rh17();
        io.quarkus.arc.ContextInstanceHandle handle18 = rh18();
        io.quarkus.arc.ContextInstanceHandle handle19 = rh19();
        io.quarkus.arc.ContextInstanceHandle handle20 = rh20();
        io.quarkus.arc.ContextInstanceHandle handle21 = rh21();
        io.quarkus.arc.ContextInstanceHandle handle22 = rh22();
        // A null action still clears every slot; the removed handles are then dropped without
        // being passed anywhere.
        if (action != null) {
            // All removals finish before the first accept. If action throws for one handle, the
            // handles later in slot order are already cleared from their slots and are not passed
            // to action.
            if (handle0 != null) {
                action.accept(handle0);
            }
            if (handle1 != null) {
                action.accept(handle1);
            }
            if (handle2 != null) {
                action.accept(handle2);
            }
            if (handle3 != null) {
                action.accept(handle3);
            }
            if (handle4 != null) {
                action.accept(handle4);
            }
            if (handle5 != null) {
                action.accept(handle5);
            }
            if (handle6 != null) {
                action.accept(handle6);
            }
            if (handle7 != null) {
                action.accept(handle7);
            }
            if (handle8 != null) {
                action.accept(handle8);
            }
            if (handle9 != null) {
                action.accept(handle9);
            }
            if (handle10 != null) {
                action.accept(handle10);
            }
            if (handle11 != null) {
                action.accept(handle11);
            }
            if (handle12 != null) {
                action.accept(handle12);
            }
            if (handle13 != null) {
                action.accept(handle13);
            }
            if (handle14 != null) {
                action.accept(handle14);
            }
            if (handle15 != null) {
                action.accept(handle15);
            }
            if (handle16 != null) {
                action.accept(handle16);
            }
            if (handle17 != null) {
                action.accept(handle17);
            }
            if (handle18 != null) {
                action.accept(handle18);
            }
            if (handle19 != null) {
                action.accept(handle19);
            }
            if (handle20 != null) {
                action.accept(handle20);
            }
            if (handle21 != null) {
                action.accept(handle21);
            }
            if (handle22 != null) {
                // Slot 22 is the last; adding a slot needs both an rh call above and an accept
                // block here.
                action.accept(handle22);
            }
        }
    }
}
