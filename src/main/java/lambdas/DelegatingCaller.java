package lambdas;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

/**
 * A lambda over a list of type arguments, chosen by opcode. Opcodes 2 and 3 give the classifier of
 * the first type argument: the element class kotlinx-serialization asks for when the serializer
 * it builds is an array's (SwitchFunction2's opcodes 21 and 22).
 */
public final class DelegatingCaller implements Function0<Object> {

    public final List<KType> typeArguments;

    public final int opcode;

    public DelegatingCaller(List<KType> typeArguments, int opcode) {
        this.typeArguments = typeArguments;
        this.opcode = opcode;
    }

    @Override
    public Object invoke() {
        if (opcode == 2 || opcode == 3) {
            return typeArguments.get(0).getClassifier();
        }
        throw new IllegalStateException("No lambda for opcode " + opcode);
    }
}
