/*
 * Reflects over every nested class of R and asserts each int id has top byte 0x7f, shares one type
 * byte per class, and is unique across all classes.
 */
package com.lorbelix.geography101387;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/**
 * Checks that the resource ids read by callers are well formed.
 */
public class RTest {

    @Test
    public void idsAreUniqueAppIdsWithOneTypeByteEachClass() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Field[] fields = type.getFields();
            assertTrue(type.getName(), fields.length > 0);
            // The type byte is bits 16 to 23, so 0x7f0a0003 gives 0x0a; the first field sets it
            // and every other field must match.
            int typeByte = fields[0].getInt(null) >>> 16 & 0xff;
            assertTrue(type.getName() + " shares its type byte", types.add(typeByte));
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typeByte, id >>> 16 & 0xff);
                // One set spans all classes, so cross-class repeats also fail.
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
    }
}
