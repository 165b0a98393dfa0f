/*
 * Runs one step of the upload processor as a no-argument callback, chosen by kind. Kind 0 moves on
 * to updating the draft status. Kinds 1, 2 and any higher value report a failure with a message
 * naming the stage that failed: fetching upload urls, creating the draft, or updating the draft
 * status.
 */
package com.cyvira.fileUpload.services.fileUpload;

import com.cyvira.fileUpload.FileUploadConstants;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NostraFileUploadStep implements Function0 {
    public final int kind;
    public final NostraFileUploadProcessor processor;

    public NostraFileUploadStep(NostraFileUploadProcessor nostraFileUploadProcessor, int i) {
        this.kind = i;
        this.processor = nostraFileUploadProcessor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        NostraFileUploadProcessor nostraFileUploadProcessor = this.processor;
        // Kinds above 2 all fall to the default branch, so they report the draft status failure.
        switch (this.kind) {
            case 0:
                // Launches the update in the processor's scope on the IO dispatcher and returns at
                // once, without waiting for the update.
                nostraFileUploadProcessor.step5UpdateDraftStatus();
                return Unit.INSTANCE;
            case 1:
                FileUploadConstants.UploadServiceTaskResultStatus.Companion companion = FileUploadConstants.UploadServiceTaskResultStatus.Companion;
                // The message string is the only thing that tells the three failure paths apart
                // when reported.
                nostraFileUploadProcessor.reportFailure("Error while fetching upload urls");
                return Unit.INSTANCE;
            case 2:
                FileUploadConstants.UploadServiceTaskResultStatus.Companion companion2 = FileUploadConstants.UploadServiceTaskResultStatus.Companion;
                nostraFileUploadProcessor.reportFailure("Error while creating draft for file upload!");
                return Unit.INSTANCE;
            default:
                FileUploadConstants.UploadServiceTaskResultStatus.Companion companion3 = FileUploadConstants.UploadServiceTaskResultStatus.Companion;
                nostraFileUploadProcessor.reportFailure("Error while updating draft status for file upload!");
                return Unit.INSTANCE;
        }
    }
}
