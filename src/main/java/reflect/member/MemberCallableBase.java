/*
 * Base for reflective callables. It stores the member, its return type and its parameter list, and
 * gives shared argument checks to subclasses.
 */
package reflect.member;

import app.shared.util.AppUtils;

import builders.ArrayBuilder;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public abstract class MemberCallableBase implements MemberCallable {
    public final Member member;
    public final Type returnType;
    public final Class receiverClass;
    public final List parameterTypes;

    public MemberCallableBase(Member member, Type returnType, Class cls, Type[] argumentTypes) {
        this.member = member;
        this.returnType = returnType;
        this.receiverClass = cls;
        List list;
        // With receiver class Foo and argument types (int, String), parameterTypes becomes [Foo,
        // int, String]. With no receiver, the list is just the argument types.
        if (cls != null) {
            // The receiver class comes first, followed by the argument types.
            ArrayBuilder builder = new ArrayBuilder(2);
            builder.add(cls);
            builder.addAll(argumentTypes);
            ArrayList items = builder.items;
            list = CollectionsKt.listOf(items.toArray(new Type[items.size()]));
            if (list == null) {
                list = ArraysKt.toList(argumentTypes);
            }
        } else {
            list = ArraysKt.toList(argumentTypes);
        }
        this.parameterTypes = list;
    }

    @Override
    public final List getParameterTypes() {
        return this.parameterTypes;
    }

    @Override
    public final Member getMember() {
        return this.member;
    }

    @Override
    public final boolean isBound() {
        // Always reports the callable as unbound, whether or not a receiver class was given.
        return false;
    }

    public void validateArgs(Object[] args) {
        // Passes the argument count check to AppUtils, which receives this callable and the
        // arguments.
        AppUtils.checkArgumentCount(this, args);
    }

    public final void requireInstance(Object instance) {
        // Rejects null as well as any object that is not an instance of the member's declaring
        // class. Subclasses instances are accepted.
        if (instance == null || !this.member.getDeclaringClass().isInstance(instance)) {
            throw new IllegalArgumentException("An object member requires the object instance passed as the first argument.");
        }
    }

    @Override
    public final Type getReturnType() {
        return this.returnType;
    }
}
