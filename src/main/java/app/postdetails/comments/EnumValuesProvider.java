/*
 * Supplies a value chosen by an integer kind each time it is invoked. Kind 0 gives Unit, kinds 1
 * to 4 give a kotlinx.serialization enum serializer, and any other kind gives the serializer from
 * MessageStatus's companion.
 */
package app.postdetails.comments;

import com.cyvira.chat.conversationlist.data.model.MessageStatus;
import com.cyvira.fileUpload.FileUploadConstants;
import com.cyvira.play.gamedetails.data.model.GamePageSectionType;
import com.cyvira.play.gamedetails.data.model.MediaType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.EnumsKt;

public final class EnumValuesProvider implements Function0 {
    public final int kind;

    public EnumValuesProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            {
                return Unit.INSTANCE;
            }
            case 1:
                // createSimpleEnumSerializer builds its descriptor from this serial name and from
                // the constants in values() order. Each call here asks for a serializer anew
                // rather than reusing a stored one.
                return EnumsKt.createSimpleEnumSerializer(
                        "com.cyvira.fileUpload.FileUploadConstants.UploadServiceFileStatus",
                        FileUploadConstants.UploadServiceFileStatus.values());
            case 2:
                return EnumsKt.createSimpleEnumSerializer(
                        "com.cyvira.fileUpload.FileUploadConstants.UploadServiceTaskResultStatus",
                        FileUploadConstants.UploadServiceTaskResultStatus.values());
            case 3:
                return EnumsKt.createSimpleEnumSerializer(
                        "com.cyvira.play.gamedetails.data.model.GamePageSectionType",
                        GamePageSectionType.values());
            case 4:
                return EnumsKt.createSimpleEnumSerializer(
                        "com.cyvira.play.gamedetails.data.model.MediaType",
                        MediaType.values());
            // Covers kind 5 and above as well as negative kinds. It returns the serializer
            // MessageStatus supplies through its companion instead of building one from values().
            default:
                return MessageStatus.Companion.serializer();
        }
    }
}
