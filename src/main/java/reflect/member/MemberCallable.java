/*
 * Describes a reflective member that is called with an argument array and reports its parameters,
 * return type and binding.
 */
package reflect.member;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface MemberCallable {
    Object call(Object[] objArr) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    List getParameterTypes();

    Member getMember();

    Type getReturnType();

    boolean isBound();
}
