/*
 * Builds one of two values, chosen by the constructor that was used. The message/text/code
 * constructor yields an error string in the form "onError: name / text / code". The enum
 * constructor yields an array holding one object-kind descriptor for each element of an
 * EnumSerialDescriptor.
 */
package app.mraid;

import kotlinx.serialization.descriptors.SerialDescriptor;

import com.moloco.sdk.internal.publisher.j0_2;

import kotlinx.serialization.descriptors.StructureKind;
import kotlin.jvm.functions.Function0;
import serialinternal.EnumSerialDescriptor;
import serialinternal.GeneratedSerialDescriptor;
import text.StringBuilders;

public final class DescriptorOrErrorSupplier implements Function0 {
    public final int kind;
    public final int number;
    public final String name;
    public final Object payload;

    public DescriptorOrErrorSupplier(String message, String text, int errorCode) {
        this.kind = 0;
        this.name = message;
        this.payload = text;
        this.number = errorCode;
    }

    public DescriptorOrErrorSupplier(int elementCount, String name, EnumSerialDescriptor descriptor) {
        this.kind = 1;
        // number sizes the descriptor array. It must not exceed elementNames.length, or the loop
        // reads past it.
        this.number = elementCount;
        this.name = name;
        this.payload = descriptor;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For example, name "load", text "timeout" and code 3 give "onError: load /
                // timeout / 3".
                return StringBuilders.builderOf("onError: ", this.name, " / ", (String) this.payload, " / ").append(this.number).toString();
            default:
                // One descriptor per element, named "<serialName>.<elementName>".
                GeneratedSerialDescriptor enumDescriptor = (EnumSerialDescriptor) this.payload;
                SerialDescriptor[] descriptors = new SerialDescriptor[this.number];
                for (int i = 0; i < this.number; i++) {
                    descriptors[i] = j0_2.W(this.name + "." + enumDescriptor.elementNames[i], StructureKind.OBJECT.INSTANCE,
                            new SerialDescriptor[0]);
                }
                return descriptors;
        }
    }
}
