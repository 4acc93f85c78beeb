/*
 * Holds a stage's name and its argument values as given; the argument list is not copied, so later
 * changes to it show through.
 */
package protos;

import java.util.List;
import proto.ProtoValue;

/** A stored pipeline stage: its name and arguments. */
public final class StageProto {
    private final String name;
    private final List<ProtoValue> args;

    public StageProto(String name, List<ProtoValue> args) {
        this.name = name;
        this.args = args;
    }

    public String getName() { return name; }
    public List<ProtoValue> getArgsList() { return args; }
}
