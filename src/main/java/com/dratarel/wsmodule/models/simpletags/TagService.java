package com.dratarel.wsmodule.models.simpletags;

import com.f.a.a.a_2;
import com.f.a.a.b_2;
import com.f.a.a.d;
import com.f.a.a.g;

import java.util.List;

@g(a = "service")
public class TagService {
     @b_2
     @d(a = "exceptions")
     private List<TagException> exception;
     @a_2(a = "id")
     private String id;
     
     public List<TagException> getException() {
          return exception;
     }
     
     public void setException(List<TagException> exception) {
          this.exception = exception;
     }
     
     public String getId() {
          return id;
     }
     
     public void setId(String id) {
          this.id = id;
     }
}
