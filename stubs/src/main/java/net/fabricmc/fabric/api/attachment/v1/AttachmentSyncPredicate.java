// Stand-in for Fabric API's AttachmentSyncPredicate: the stand-in's one world needs no syncing, so it only marks the choice.
package net.fabricmc.fabric.api.attachment.v1;

public interface AttachmentSyncPredicate {
    static AttachmentSyncPredicate all() { return new AttachmentSyncPredicate() { }; }
}
