package com.dratarel.wsmodule.models.simpletags;

import com.f.a.a.a_2;
import com.f.a.a.b_2;
import com.f.a.a.d;
import com.f.a.a.g;

import java.util.List;

@g(a = "servlet")
public class TagServlet {
     @a_2(a = "id")
     private String id;
     @b_2
     @d(a = "levels")
     private List<TagLevel> level;
     
     public String getId() {
          return id;
     }
     
     public void setId(String id) {
          this.id = id;
     }
     
     public List<TagLevel> getLevel() {
          return level;
     }
     
     public void setLevel(List<TagLevel> level) {
          this.level = level;
     }
}
