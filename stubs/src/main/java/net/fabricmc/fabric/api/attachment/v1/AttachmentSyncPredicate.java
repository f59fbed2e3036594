// Stand-in for Fabric API's AttachmentSyncPredicate (the one stand-in world needs no syncing).
package net.fabricmc.fabric.api.attachment.v1;

public interface AttachmentSyncPredicate {
    static AttachmentSyncPredicate all() { return new AttachmentSyncPredicate() { }; }
}
